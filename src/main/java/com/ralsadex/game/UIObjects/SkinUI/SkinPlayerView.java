/*
 * Shows the selected skin's character above a translucent shadow and loops its idle animations.
 * State is static so `SkinInfoView` and `SkinSelectPanel` can call `setPlayerView`; the fields
 * refer to the last constructed view. `act` keeps the shadow under the player. It then runs a
 * string-keyed state machine that swaps to the next animation each time the current one reports
 * `end`.
 */
package com.ralsadex.game.UIObjects.SkinUI;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.PlayerInfo;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.mString;

public class SkinPlayerView extends Group {

    private static BaseObject player, shadow;
    /**
     * States are compared with `==`, which matches only because every value assigned is one of the
     * same string literals, which Java interns.
     */
    private static mString process;
    private static int id;

    public SkinPlayerView(int _id) {
        setPosition( 70, 250 );

        player = new BaseObject( PlayerInfo.getAnimationBreath(_id) );
        shadow = new BaseObject( TitanicClass.anim("players/shadow.png") );

        // The shadow is squashed to 90% width and 70% height and drawn at 40% opacity.
        shadow.setScale( 0.9f, 0.7f );
        shadow.getColor().a = 0.4f;

        addActor(shadow);
        addActor(player);

        process = new mString("start");
        id = _id;
    }
    /**
     * For a bought skin, this adopts the id and restarts the cycle at "start", so the next `act`
     * loads its breath animation. For an unbought one, it shows the lock animation at once and
     * leaves both id and state unchanged.
     */
    public static void setPlayerView(int _id){
        if( PlayerInfo.getHasBought(_id) ){
            id = _id;
            process.value = "start";
        }
        else {
            player.setAnimation( PlayerInfo.getAnimationLock(_id) );
        }
    }
    @Override
    public void act(float delta) {
        super.act(delta);

        // Re-placed each frame so the shadow follows the player, offset 10 px right and 5 px down.
        shadow.setPosition( player.getX()+10 , player.getY()-5 );

        // cycles breath -> fast blink -> breath -> blink -> breath ...
        if(process.value == "start"){
            // Only the "start" state uses `setAnimation`. The other states assign
            // `player.animation` directly after resetting the finished animation, so it does not
            // stay in its ended state.
            player.setAnimation( PlayerInfo.getAnimationBreath(id) );
            process.value = "breath";
        }
        else if(process.value == "breath"){
            if( player.animation.end ){
                player.animation.reset();
                player.animation = PlayerInfo.getAnimationFastBlink(id);
                process.value = "fast blink";
            }
        }
        else if(process.value == "fast blink"){
            if( player.animation.end ){
                player.animation.reset();
                player.animation = PlayerInfo.getAnimationBreath(id);
                process.value = "breath2";
            }
        }
        else if(process.value == "breath2"){
            if( player.animation.end ){
                player.animation.reset();
                player.animation = PlayerInfo.getAnimationBlink(id);
                process.value = "blink";
            }
        }
        else if(process.value == "blink"){
            if( player.animation.end ){
                player.animation.reset();
                player.animation = PlayerInfo.getAnimationBreath(id);
                process.value = "breath";
            }
        }
    }

    /**
     * Resets both actors of the last constructed view, since the fields are static.
     */
    public void reset(){
        player.reset();
        shadow.reset();
    }
}
