package com.ralsadex.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

/**
 * One AssetManager for every texture that TitanicClass.anim names; textures.txt lists them.
 */
public class Assets {
    private static AssetManager manager;

    public Assets(){
        manager=new AssetManager();
    }

    /**
     * Queues every listed texture and finishes loading them.
     */
    public void update(){
        for (String name:Gdx.files.internal("textures.txt").readString().split("\\s+")){
            if (!name.isEmpty())
                manager.load(name,Texture.class);
        }
        manager.finishLoading();
    }

    /**
     * Smooths the loaded textures the way getStyle smooths the fonts.
     */
    public void specialUpdate(){
        for (Texture texture:manager.getAll(Texture.class,new Array<Texture>()))
            texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
    }

    public static Texture get(String name){
        return manager.get(name,Texture.class);
    }
}
