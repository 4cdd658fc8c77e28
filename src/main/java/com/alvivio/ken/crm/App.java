/*
 * Keeps a process-wide static handle to the Application and loads the city and province lists when
 * the process starts.
 */
package com.alvivio.ken.crm;

import android.app.Application;

import com.alvivio.ken.pickcitymodule.style.citylist.utils.CityListLoader;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // 初始化城市数据
        CityListLoader.getInstance().loadCityData(this);
        CityListLoader.getInstance().loadProData(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }
}
