/*
 * Keeps a pool of 20 Enemy actors. While "play", act counts frames and, at each interval, starts
 * the first idle enemy with a random type of 0 or 1. die stops all acting. reset and hide return
 * the enemies to their start state.
 */
package com.ralsadex.game.GameObjects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.ralsadex.game.Screens.ScreenManager;
import com.ralsadex.game.mString;

import java.util.Random;

public class Enemies extends Group {

    private final int N=20;
    private float interval;
    private int time;
    private mString process;
    private Array<Enemy> enemies;

    public Enemies(){
        interval=90f;
        time=0;
        process=new mString("play");
        enemies=new Array<Enemy>();
        for (int i=0; i<N;i++){
            // Each Enemy is given the shared pool array.
            enemies.add(new Enemy(enemies));
            addActor(enemies.get(i));
        }
    }

    @Override
    public void act(float delta) {
        if (process.value=="play"){
            super.act(delta);
            time++;
            // A score of 100 or less spawns every interval-10 frames, otherwise every interval.
            // That is 80 or 90 at first, and 70 or 80 after reset sets interval to 80.
            if (ScreenManager.gameScreen.getScore().getScore()>100){
                if (time>=interval){
                    time=0;
                    tick(delta);
                }
            }else {
                if (time>=interval-10f){
                    time=0;
                    tick(delta);
                }
            }
            
        }
    }

    /**
     * Starts only the first enemy that is not started; if all 20 are busy, this tick spawns
     * nothing.
     */
    private void tick(float delta){
        Random randomType=new Random();
        for (int i=0; i<N;i++){
            if (!enemies.get(i).isStarted()) {
                enemies.get(i).start(randomType.nextInt(2));
                break;
            }
        }
    }

    public void die(){
        process.value="die";
    }

    public void reset(){
        interval=80f;
        process.value="play";
        for (int i=0; i<N;i++){
            enemies.get(i).reset();
        }
        time=0;
    }
    /**
     * Unlike reset, keeps the current interval and frame counter.
     */
    public void hide(){
        process.value="play";
        for (int i=0; i<N;i++){
            enemies.get(i).reset();
        }
    }

}
