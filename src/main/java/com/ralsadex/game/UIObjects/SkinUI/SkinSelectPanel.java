/*
 * A horizontally paged strip of five skin buttons, three per page, that the player swipes through
 * and taps to select. The constructor lays the buttons out with an extra gap at each page break
 * and works out the page holding the selected button. While the state is "wait", `act` turns a
 * swipe into a slide by 500 px, or into a short bounce at either end. Starting any move sets the
 * state to "moving", and its action sequence ends with a `WhenActionComplete` given "wait". `act`
 * also keeps a single selection: when a different button reports touched, it becomes `touchedID`
 * and the others are cleared.
 */
package com.ralsadex.game.UIObjects.SkinUI;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.PlayerInfo;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.WhenTouched;
import com.ralsadex.game.mString;

public class SkinSelectPanel extends Group {
    /**
     * `speed` is the page slide's duration in seconds. `speed2` is the duration of the settle move
     * back by `padMove` pixels.
     */
    private final float speed=0.3f, speed2 = 0.05f, padMove = 20;
    private final Interpolation interpolation = Interpolation.pow2;
    private SwipeDetector swipeDetector;
    private mString process;
    private Array <SkinButton>skinButtons;
    /**
     * `touchedID` is the index of the selected button; `lvl` is the 1-based page number.
     */
    private int touchedID, lvl;

    public SkinSelectPanel() {
        setTouchable( Touchable.enabled );
        skinButtons = new Array<SkinButton>();
        for (int i = 0; i < 5; i++) {
            skinButtons.add( new SkinButton(i) );
            // The initial selection comes from each button matching
            // `PlayerInfo.getSelectedPlayerID`; if none matches, `touchedID` stays 0.
            if( skinButtons.get(i).getTouched() ) touchedID = i;
            addActor( skinButtons.get(i) );
        }

        // Three buttons per page, so index 4 gives 4/3+1 = page 2.
        lvl = touchedID / 3 + 1;

        setHeight( 153 );

        float width = skinButtons.get(0).getWidth();
        float height = skinButtons.get(0).getHeight();
        // Three buttons share the screen with four equal gaps. For example, a 480 px screen and
        // 120 px buttons give pad = (480-360)/4 = 30.
        float pad = ( TitanicClass.ScreenWidth - 3*width )/4;
        float y = getHeight()/2 - height/2;
        skinButtons.get(0).setPosition( pad, y );

        for (int i = 1; i < 5; i++) {
            skinButtons.get(i).setPosition( skinButtons.get(i-1).getX() + width + pad , y );
            // the fourth button starts the next page
            if((i + 1) % 4 == 0){
                // With five buttons only index 3 qualifies. It lands at 5·pad + 3·width, which
                // equals `ScreenWidth + pad`, so the second page mirrors the first.
                skinButtons.get(i).setX( skinButtons.get(i).getX() + pad );
            }
        }

        swipeDetector = new SwipeDetector(this);
        process = new mString("wait");
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(process.value == "wait") {

            if(swipeDetector.getSwipeLeft()){
                // With five buttons, `size/3` is 1, so a left swipe only moves from page 1 to page
                // 2; on page 2 it bounces.
                if( lvl <= skinButtons.size/3 ) {
                    moveLeft();
                    lvl++;
                }
                else{
                    moveLeftShot();
                }
            }
            else if(swipeDetector.getSwipeRight()){
                if( lvl > 1 ) {
                    moveRight();
                    lvl--;
                }
                else{
                    moveRightShot();
                }
            }

            // Returns after the first new selection, so at most one change is handled per frame.
            for(int i=0; i < skinButtons.size; i++){
                if( i != touchedID && skinButtons.get(i).getTouched()){
                    touchedID = i;
                    for(int j=0; j < skinButtons.size; j++){
                        if( j != touchedID )
                            skinButtons.get(j).setTouched(false);
                    }
                    return;
                }
            }
        }
    }

    public int getTouchedID(){
        return touchedID;
    }

    private void moveLeft(){
        // The slide overshoots by `padMove` and eases back. Setting "moving" right away blocks
        // further swipes until the sequence's final run action.
        addAction( Actions.sequence(  Actions.moveBy(-500,0,speed ,interpolation) , Actions.moveBy(padMove, 0, speed2) , Actions.run( new WhenActionComplete("wait", process ) ) ));
        process.value = "moving";
    }
    private void moveRight(){
        addAction( Actions.sequence(  Actions.moveBy(500,0,speed ,interpolation) , Actions.moveBy(-padMove, 0, speed2) , Actions.run( new WhenActionComplete("wait", process ) ) ));
        process.value = "moving";
    }
    private void moveRightShot(){
        // Moves 160 px and back over 0.3 s in total, so the page is unchanged.
        addAction( Actions.sequence(  Actions.moveBy(160,0,0.15f ,interpolation) , Actions.moveBy(-160,0, 0.15f ) , Actions.run( new WhenActionComplete("wait", process ) ) ));
        process.value = "moving";
    }
    private void moveLeftShot(){
        addAction( Actions.sequence(  Actions.moveBy(-160,0,0.15f ,interpolation) , Actions.moveBy(160,0, 0.15f ) , Actions.run( new WhenActionComplete("wait", process ) ) ));
        process.value = "moving";
    }
    /**
     * Snaps without animation to the page of the selected button. For example, `touchedID` 3 gives
     * page 2 and x = -`ScreenWidth`.
     */
    public void reset(){
        lvl = touchedID / 3 + 1;
        setX( -(lvl - 1) * TitanicClass.ScreenWidth);
    }

    /**
     * Records the touch-down point on the panel. On touch-up, a horizontal travel over 50 px sets
     * a one-shot left or right flag, which the getters clear when read.
     */
    private class SwipeDetector{
        private Vector2 downPosition;
        private boolean left = false, right = false;
        public SwipeDetector(Actor actor){
            actor.addListener( new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    downPosition = new Vector2(x, y);
                    // Returning true is what makes libGDX deliver the matching `touchUp` to this
                    // listener.
                    return true;
                }
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // For example, down at x=200 and up at x=120 is 80 px of travel, and since 120
                    // < 200 it counts as a left swipe.
                    if(Math.abs(x - downPosition.x) > 50){
                        if(x < downPosition.x) {
                            left = true;
                        }
                        else{
                            right = true;
                        }
                    }
                }
            } );
        }

        /**
         * Read-and-clear, so one swipe triggers one move.
         */
        public boolean getSwipeLeft(){
            if(left){
                left = false;
                return true;
            }
            return false;
        }
        public boolean getSwipeRight(){
            if(right){
                right = false;
                return true;
            }
            return false;
        }
    }

    /**
     * One tile: a face (or locked face) under a frame, plus a highlighted frame that is also the
     * touch target. The `WhenTouched` listener writes into `process`, and a "touchUp" there marks
     * the tile touched.
     */
    private class SkinButton extends Group{
        private BaseObject window, windowTouched;
        private BaseObject lockedPlayerFace, playerFace;
        private int id;
        private boolean touched;
        private mString process;
        private SkinButton(int _id){
            window = new BaseObject( TitanicClass.anim("skin/window.png") );
            windowTouched = new BaseObject( TitanicClass.anim("skin/windowTouched.png") );
            lockedPlayerFace = new BaseObject( TitanicClass.anim("players/lockedFace.png") );
            lockedPlayerFace.setPosition( 15, 15 );
            playerFace = new BaseObject( PlayerInfo.getAnimationFace(_id) );
            playerFace.setPosition( 15, 15 );

            id = _id;
            touched = false;
            if( PlayerInfo.getSelectedPlayerID() == id) touched = true;
            process = new mString("wait");

            setWidth( window.getWidth() );
            setHeight( window.getHeight() );

            windowTouched.setTouchable( Touchable.enabled );
            // The highlighted frame is added last so it sits on top and takes the touch; it stays
            // touchable even at zero opacity.
            windowTouched.addListener( new WhenTouched(window, "touchUp", "touchDown",process) );

            addActor(playerFace);
            addActor(lockedPlayerFace);
            addActor(window);
            addActor(windowTouched);
        }

        @Override
        public void act(float delta) {
            super.act(delta);

            // Both faces stay attached; the bought state chooses which one is visible through
            // opacity.
            if( PlayerInfo.getHasBought(id) ){
                lockedPlayerFace.getColor().a = 0;
                playerFace.getColor().a = 1;
            }
            else{
                lockedPlayerFace.getColor().a = 1;
                playerFace.getColor().a = 0;
            }

            // The highlight's opacity doubles as the "already shown" flag, so the sound and
            // player-view change fire only on the frame the tile becomes touched.
            if(touched){
                if( windowTouched.getColor().a != 1) {
                    AudioPlayer.playSound("Button");
                    windowTouched.getColor().a = 1;
                    SkinPlayerView.setPlayerView(id);
                }
            }
            else {
                windowTouched.getColor().a = 0;
            }

            // Consumes the listener's "touchUp" back to "wait"; the panel's `act` then clears the
            // other tiles.
            if(process.value == "touchUp"){
                touched = true;
                process.value = "wait";
            }
        }
        private boolean getTouched(){
            return touched;
        }
        private void setTouched(boolean val){
            touched = val;
        }
    }
}
