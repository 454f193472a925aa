/*
 * Name, picture and download address of one downloadable item; ConfigEntidad uses it for both maps
 * and add-ons.
 */
package com.lannoren.magic.blocks.entidad;

public class MapEntidad {

    private String nameMap, pictureMap, urlDownload;

    public String getNameMap() {
        return nameMap;
    }

    public String getPictureMap() {
        return pictureMap;
    }

    public String getUrlDownload() {
        return urlDownload;
    }
}
