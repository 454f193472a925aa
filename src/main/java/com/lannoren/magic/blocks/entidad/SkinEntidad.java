/*
 * A skin's preview file and skin file, set only in the constructor and read through getters; no
 * setter changes them afterwards.
 */
package com.lannoren.magic.blocks.entidad;

public class SkinEntidad {

    private String previewFile, skinFile;

    public SkinEntidad(String previewFile, String skinFile) {
        this.previewFile = previewFile;
        this.skinFile = skinFile;
    }

    public String getPreviewFile() {
        return previewFile;
    }

    public String getSkinFile() {
        return skinFile;
    }
}
