/*
 * Settings load once, in the constructor, from a classpath resource. A missing file leaves them
 * empty, and a read failure is only logged, which shows only when DEBUG_MODES is on.
 */
package com.rendavia.hn.sdk.verify;

import com.rendavia.hn.sdk.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK's settings, read from the settings file that ships with the SDK.
 */
public class CHSYSParams {

    public static final String FILE_NAME = "hnmg_sdk.properties";

    private final Properties properties = new Properties();

    public CHSYSParams() {
        try (InputStream in = CHSYSParams.class.getClassLoader().getResourceAsStream(FILE_NAME)) {
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            LogUtils.getInstance().e("read " + FILE_NAME + " failed:" + e.getMessage());
        }
    }

    public boolean getBoolean(String key) {
        // parseBoolean is true only for "true" in any letter case, so a missing key gives false.
        return Boolean.parseBoolean(properties.getProperty(key));
    }
}
