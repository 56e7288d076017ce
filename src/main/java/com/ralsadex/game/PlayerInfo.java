/*
 * Static tables, indexed by skin id, give each skin's name, text, price and run-frame time, and
 * the factory methods build its animations from frame paths. Buying checks and takes coins through
 * Money and stores ownership under "bought" plus the id. Selecting stores the id under "player"
 * and calls Player.updatePlayerAnimation. getAnimationRun and getAnimationDie read the selected
 * id, not an argument. The constructor must run first so that the selected id holds the stored
 * value.
 */
package com.ralsadex.game;

import com.ralsadex.game.GameObjects.Animation;
import com.ralsadex.game.GameObjects.Player;

/**
 * The five skins, ids 0 to 4. Skin 0 is owned from the start; owned skins and the selected one
 * are kept through Files. Frames are players/(id+1)/name.png.
 */
public class PlayerInfo {
    private static final String[] names={"Sailor","Cook","Captain","Lady","Ghost"};
    private static final String[] infos={
            "A young deckhand who never learned to swim. Keep him dry!",
            "Left the galley in a hurry, still holding the ladle.",
            "The last to leave the ship and the first to fly.",
            "First class ticket, first class escape.",
            "Has met the iceberg once already. Never again."};
    /**
     * Skin 0 costs nothing, which matches getHasBought treating id 0 as owned without a stored
     * flag.
     */
    private static final int[] prices={0,50,100,200,300};
    /**
     * Passed as the first argument of TitanicClass.anim in getAnimationRun, one value per skin id.
     */
    private static final float[] speedsRun={0.1f,0.09f,0.08f,0.11f,0.12f};
    private static int selectedID;

    public PlayerInfo(){
        selectedID=Files.get("player");
    }

    public static String getTheName(int id){
        return names[id];
    }

    public static String getInfo(int id){
        return infos[id];
    }

    public static int getPrice(int id){
        return prices[id];
    }

    public static boolean getHasBought(int id){
        // An unset key reads 0, so any other id counts as owned only after buyPlayer has stored 1.
        return id==0 || Files.get("bought"+id)==1;
    }

    /**
     * Takes the price and owns the skin; with too few coins nothing changes.
     */
    public static void buyPlayer(int id){
        // For example, with 60 coins id 1 (price 50) is bought and leaves 10, while id 2 (price
        // 100) is refused.
        if (Money.getMoney()>=prices[id]){
            Money.add(-prices[id]);
            Files.put("bought"+id,1);
        }
    }

    public static void setID(int id){
        selectedID=id;
        Files.put("player",id);
        // Runs after selectedID is set, so anything it builds through getAnimationRun or
        // getAnimationDie uses the new skin.
        Player.updatePlayerAnimation();
    }

    public static int getSelectedPlayerID(){
        return selectedID;
    }

    public static float getSpeedRun(){
        return speedsRun[selectedID];
    }

    private static String frame(int id, String name){
        // Ids start at 0 but folders start at 1, so id 2's blink frame is players/3/blink.png.
        return "players/"+(id+1)+"/"+name+".png";
    }

    private static Animation once(Animation animation){
        // Clears the loop flag and hands back the same object, so it can wrap an anim call
        // directly.
        animation.isLoop=false;
        return animation;
    }

    public static Animation getAnimationBreath(int id){
        return once(TitanicClass.anim(0.5f,frame(id,"breath1"),frame(id,"breath2")));
    }

    public static Animation getAnimationBlink(int id){
        return once(TitanicClass.anim(0.15f,frame(id,"blink"),frame(id,"breath1")));
    }

    public static Animation getAnimationFastBlink(int id){
        // Two blink cycles at 0.08 each, against one cycle at 0.15 in getAnimationBlink.
        return once(TitanicClass.anim(0.08f,frame(id,"blink"),frame(id,"breath1"),frame(id,"blink"),frame(id,"breath1")));
    }

    public static Animation getAnimationLock(int id){
        return TitanicClass.anim(frame(id,"lock"));
    }

    public static Animation getAnimationFace(int id){
        return TitanicClass.anim(frame(id,"face"));
    }

    public static Animation getAnimationRun(){
        return TitanicClass.anim(getSpeedRun(),frame(selectedID,"run1"),frame(selectedID,"run2"));
    }

    public static Animation getAnimationDie(){
        return TitanicClass.anim(0.1f,frame(selectedID,"die"));
    }
}
