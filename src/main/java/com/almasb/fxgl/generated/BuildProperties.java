package com.almasb.fxgl.generated;

/**
 * The class contains build properties.
 */
public final class BuildProperties {

    /**
     * Version and build timestamp kept as plain strings; nothing here parses them.
     */
    public static final String VERSION = "17.3";
    public static final String BUILD = "30.03.2023 11.49";
}
