/*
 * Plays a sequence of texture frames. Each constructor wraps its frames as drawables and then
 * calls init. Callers feed frame time to update, which moves textureID through the array. The
 * getters then expose the current frame or its size. A non-looping animation stops on frame 0 with
 * end set until reset clears it.
 */
package com.ralsadex.game.GameObjects;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class Animation {

    /**
     * Frames in play order; textureID indexes into this array.
     */
    private TextureRegionDrawable [] textures;
    private int textureID;
    /**
     * Time gathered since the last frame step, in the same units as dt and speed.
     */
    private float frameTime;
    /**
     * Duration of one frame; update compares frameTime against it.
     */
    public float speed;
    /**
     * end is set only when a non-looping animation passes its last frame, and update does nothing
     * while it is true.
     */
    public boolean end, isLoop;


    public Animation(Texture[] textures, float speed){
        this.textures =new TextureRegionDrawable[textures.length];
        for (int i = 0; i< this.textures.length; i++){
            this.textures[i]=new TextureRegionDrawable(new TextureRegion(textures[i]));
        }
        init(speed);
    }

    /**
     * Each path loads a new Texture from file, unlike the first constructor, which wraps textures
     * it is given.
     */
    public Animation(float speed,String ... stringTextures){
        textures=new TextureRegionDrawable[stringTextures.length];
        for (int i=0; i<textures.length; i++)
            textures[i]=new TextureRegionDrawable(new TextureRegion(new Texture(stringTextures[i])));
        init(speed);
    }

    public Animation(float speed, Array<String> stringTextures){
        textures=new TextureRegionDrawable[stringTextures.size];
        for (int i=0; i<textures.length; i++)
            textures[i]=new TextureRegionDrawable(new TextureRegion(new Texture(stringTextures.get(i))));
        init(speed);
    }

    /**
     * Shared by all constructors: start on frame 0 with no gathered time, looping by default.
     */
    private void init(float speed){
        textureID =0;
        this.speed = speed;
        frameTime =0;
        end =false;
        isLoop =true;
    }

    /**
     * Speed must be above zero, or the catch-up loop never ends. Example: speed 0.1 and
     * frameTime 0.25 advance two frames and leave 0.05. Frames advance before dt is added, so
     * this call's time shows next call.
     */
    public void update(float dt){
        if (!end){
            while (frameTime >=speed){
                textureID++;
                frameTime -=speed;
            }
            frameTime +=dt;
            // Wraps to 0 rather than taking a modulo: with 3 frames at ID 2, two steps give 4,
            // which becomes 0.
            if (textureID >=textures.length){
                textureID =0;
                if (!isLoop)
                    end=true;
            }
        }
    }

    /**
     * Clears only end; textureID is already 0 from the wrap, so play restarts at the first frame
     * with any leftover frameTime.
     */
    public void reset(){
        end=false;
    }

    /**
     * Size of the current frame's region, so it can change from frame to frame.
     */
    public float getWidth(){
        return textures[textureID].getRegion().getRegionWidth();
    }

    public float getHeight(){
        return textures[textureID].getRegion().getRegionHeight();
    }

    public TextureRegionDrawable getTexture(){
        return textures[textureID];
    }

    public TextureRegionDrawable[] getTextures(){
        // The internal array itself is returned, so changes through it affect this animation.
        return textures;
    }
}
