/*
 * Names the asset file that city picker data is read from.
 */
package com.alvivio.ken.pickcitymodule;

public class Constant {
    public static final String CITY_DATA = "china_city_data.json";
}
