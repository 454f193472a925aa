/*
 * Three kinds of downloadable content: maps, skins and add-ons.
 */
package com.lannoren.magic.blocks.entidad;

public enum DownloadEnum {
    MAP,
    SKIN,
    ADDON
}
