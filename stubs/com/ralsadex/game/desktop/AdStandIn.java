/*
 * Stand-in for the rewarded-ad network service: the service itself is not rebuilt. An ad asked
 * for becomes ready some time later, as a network ad does; showing it only logs, and the reward
 * for watching it to the end continues the run.
 */
package com.ralsadex.game.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.TimeUtils;
import com.ralsadex.game.AdMob;
import com.ralsadex.game.Screens.GameScreen;

public class AdStandIn implements AdMob {
    private final long delayMillis;
    /**
     * When the asked-for ad is ready, or -1 when none is asked for.
     */
    private long readyAt=-1;

    public AdStandIn(long delayMillis){
        this.delayMillis=delayMillis;
    }

    @Override
    public void show() {
        Gdx.app.log("AdStandIn","rewarded ad played to the end");
        readyAt=-1;
        GameScreen.cancelDie();
        load();
    }

    @Override
    public boolean isLoaded() {
        return readyAt>=0 && TimeUtils.millis()>=readyAt;
    }

    @Override
    public void notLoad() {
        readyAt=-1;
    }

    @Override
    public void load() {
        readyAt=TimeUtils.millis()+delayMillis;
    }
}
