/*
 * Wraps an Animation in a scene2d Actor. The stage calls act before draw each frame: act advances
 * the animation by delta and then takes its size, and draw paints the frame the animation now
 * holds. Collision checks go to TitanicClass.overlaps, so they use the size set by the last act.
 */
package com.ralsadex.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ralsadex.game.GameObjects.Animation;

/**
 * Actor that draws its Animation. The size follows the current frame, and drawing honours
 * position, origin, scale, rotation and the colour's alpha.
 */
public class BaseObject extends Actor {
    public Animation animation;

    public BaseObject(Animation animation){
        setAnimation(animation);
    }

    public void setAnimation(Animation animation){
        this.animation=animation;
        // Sized at once, so the bounds are right even before the first act.
        setSize(animation.getWidth(),animation.getHeight());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        animation.update(delta);
        // Resized after update, so the bounds match the frame just chosen rather than the previous
        // one.
        setSize(animation.getWidth(),animation.getHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color=getColor();
        // Multiplying alpha by parentAlpha makes fading a parent group fade this actor too.
        batch.setColor(color.r,color.g,color.b,color.a*parentAlpha);
        animation.getTexture().draw(batch,getX(),getY(),getOriginX(),getOriginY(),getWidth(),getHeight(),getScaleX(),getScaleY(),getRotation());
    }

    public void reset(){
        animation.reset();
    }

    public boolean overlaps(Actor actor){
        return TitanicClass.overlaps(this,actor);
    }
}
