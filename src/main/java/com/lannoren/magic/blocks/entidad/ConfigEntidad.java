/*
 * Read-only holder for configuration: ad unit identifiers for several ad networks, one
 * cross-promotion entry (image, package, title, description) and lists of maps and add-ons. There
 * is no constructor or setter, so every field stays null until something outside these getters
 * fills it.
 */
package com.lannoren.magic.blocks.entidad;

import java.util.List;

public class ConfigEntidad {

    private String facebookBanner, facebookInterstitial, crossImagen, crossPaquete, crossTitulo, crossDescripcion,
            appnext, admobBanner, admobInterstitial, startapp;
    /**
     * Both lists hold MapEntidad items, and their getters return the stored reference rather than
     * a copy.
     */
    private List<MapEntidad> maps, addons;

    public List<MapEntidad> getAddons() {
        return addons;
    }

    public String getAdmobBanner() {
        return admobBanner;
    }

    public String getAdmobInterstitial() {
        return admobInterstitial;
    }

    public String getAppnext() {
        return appnext;
    }

    public String getCrossDescripcion() {
        return crossDescripcion;
    }

    public String getCrossImagen() {
        return crossImagen;
    }

    public String getCrossPaquete() {
        return crossPaquete;
    }

    public String getCrossTitulo() {
        return crossTitulo;
    }

    public String getFacebookBanner() {
        return facebookBanner;
    }

    public String getFacebookInterstitial() {
        return facebookInterstitial;
    }

    public List<MapEntidad> getMaps() {
        return maps;
    }

    public String getStartapp() {
        return startapp;
    }
}
