/*
 * Defines one path segment: the file separator followed by a fixed folder name.
 */
package com.belviren.passportphoto.base.config;

import java.io.File;

/**
 * <pre>
 *     desc   : APP配置类
 * </pre>
 */
public final class AppConfig {
    public final static String DIR_NAME = File.separator + "PassportPhoto";
}
