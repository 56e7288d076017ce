/*
 * Shows the details panel for one skin: its name, wrapped description, price beside a coin, and
 * the buy and play buttons. The constructor builds the actors sized against the background image,
 * and `reset` lays them out for a given id; `update` only moves the locked overlays. Each overlay
 * is a flat image that either covers its button or sits off to the right at
 * `TitanicClass.ScreenWidth`. `act` polls both buttons every frame. Play stores the id and moves
 * the skin screen left. Buy calls `PlayerInfo.buyPlayer`, then refreshes the static
 * `SkinPlayerView` and `SkinMoneyPanel` and this view's overlays.
 */
package com.ralsadex.game.UIObjects.SkinUI;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.PlayerInfo;
import com.ralsadex.game.Screens.ScreenManager;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.UIObjects.ButtonY;
import com.ralsadex.game.UIObjects.Text;

public class SkinInfoView extends Group {

    private BaseObject coin;
    private Text playerPrice, playerName, playerInfo;
    private BaseObject back;
    private ButtonY buyButton, playButton;
    private BaseObject lockedBuyButton, lockedPlayButton;
    /**
     * `padHeight` is the gap from the panel's bottom edge to the play button and from its top edge
     * to the name; `padButtons` is the vertical gap between the play and buy buttons.
     */
    private final float padHeight = 27;
    private final float padButtons = 8;
    /**
     * Taken from the background image, so all layout is relative to the panel image rather than
     * the screen.
     */
    private float worldHeight, worldWidth;
    private int id;
    private boolean hasPlayerBought;

    public SkinInfoView(int _id) {
        back = new BaseObject( TitanicClass.anim("skin/black.png") );

        worldHeight = back.getHeight();
        worldWidth = back.getWidth();

        playerName = new Text( PlayerInfo.getTheName(_id) , 40 , Align.center );

        playerInfo = new Text( TitanicClass.createGoodText( PlayerInfo.getInfo(_id) , worldWidth ), 18 , Align.center);

        playerPrice = new Text( ""+PlayerInfo.getPrice(_id) , 30 , Align.left );
        coin = new BaseObject( TitanicClass.anim("coin.png") );

        buyButton = new ButtonY( TitanicClass.anim("skin/buy2.png"), TitanicClass.anim("skin/buy.png") );
        playButton = new ButtonY( TitanicClass.anim("skin/continue2.png"), TitanicClass.anim("skin/continue.png")  );
        lockedBuyButton = new BaseObject( TitanicClass.anim("skin/buy3.png") );
        lockedPlayButton = new BaseObject( TitanicClass.anim("skin/continue3.png") );

        setTouchable( Touchable.enabled );
        addActor(back);
        addActor(playerName);
        addActor(playerInfo);
        addActor(playerPrice);
        addActor(coin);
        addActor(playButton);
        addActor(buyButton);
        addActor(lockedBuyButton);
        addActor(lockedPlayButton);

        // The constructor leaves every child at its default position, so this call does the first
        // layout.
        reset( _id);
    }

    /**
     * Reloads the three texts for the id, clears any pending press on both buttons and lays the
     * panel out from the bottom up. The second argument to `setText` is ignored by `Text`, so the
     * new text shows at once.
     */
    public void reset(int _id){
        id = _id;

        playerName.setText( PlayerInfo.getTheName(_id) , 0.001f);
        playerInfo.setText( TitanicClass.createGoodText( PlayerInfo.getInfo(_id) , worldWidth ), 0.01f );
        playerPrice.setText( ""+PlayerInfo.getPrice(_id) , 0.01f );

        playButton.reset();
        buyButton.reset();

        playButton.setPosition( worldWidth/2 - playButton.getWidth()/2 , padHeight);
        buyButton.setPosition( worldWidth/2 - buyButton.getWidth()/2 , playButton.getY() + playButton.getHeight() + padButtons);

        // Centres the description between the coin's top and the name's bottom. The coin and name
        // are moved further down, so this placement is repeated at the end using their final
        // positions.
        playerInfo.setPosition( worldWidth/2 - playerInfo.getWidth()/2 , (coin.getY()+coin.getHeight()+playerName.getY())/2 - playerInfo.getHeight()/2 );

        // the locked overlay not in use is moved off screen
        if( PlayerInfo.getHasBought(_id) ){
            lockedBuyButton.setPosition( buyButton.getX(), buyButton.getY() );
            lockedPlayButton.setPosition( TitanicClass.ScreenWidth, playerInfo.getY() );
        }
        else {
            lockedBuyButton.setPosition( TitanicClass.ScreenWidth, buyButton.getY() );
            lockedPlayButton.setPosition( playButton.getX(), playButton.getY() );
        }

        // The coin, a 10 px gap and the price are centred as one row. For example, a 40 px coin
        // with a 60 px price gives 110, so the coin starts at `worldWidth/2 - 55`.
        float moneyPanelWidth = coin.getWidth() + 10 + playerPrice.getWidth();
        // Centred at half the name's current y plus 20. The name is positioned only after this, so
        // on the first call its y is still 0.
        coin.setPosition( worldWidth/2 - moneyPanelWidth/2 , playerName.getY()/2 - coin.getHeight()/2 + 20 );
        playerPrice.setPosition( coin.getX() + coin.getWidth() + 10 , playerName.getY()/2 - playerPrice.getHeight()/2 + 20 );

        // Top-aligned: the name's top edge sits `padHeight` below the panel's top.
        playerName.setPosition( worldWidth/2 - playerName.getWidth()/2 , worldHeight - padHeight - playerName.getHeight() );
        playerInfo.setPosition( worldWidth/2 - playerInfo.getWidth()/2 , (coin.getY()+coin.getHeight()+playerName.getY())/2 - playerInfo.getHeight()/2 );
    }

    /**
     * Re-places the overlays from the current bought state without touching texts or layout; used
     * right after a purchase.
     */
    public void update(){
        if( PlayerInfo.getHasBought(id) ){
            lockedBuyButton.setPosition( buyButton.getX(), buyButton.getY() );
            lockedPlayButton.setPosition( TitanicClass.ScreenWidth, playerInfo.getY() );
        }
        else {
            lockedBuyButton.setPosition( TitanicClass.ScreenWidth, buyButton.getY() );
            lockedPlayButton.setPosition( playButton.getX(), playButton.getY() );
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // `wasPressedOnce` is polled every frame, and the button is reset afterwards so one press
        // acts only once.
        if(playButton.wasPressedOnce()){
            PlayerInfo.setID(id);
            ScreenManager.skinScreen.moveLeft();
            playButton.reset();
        }
        if(buyButton.wasPressedOnce()){
            // The purchase comes first so the follow-up refreshes read the new bought state and
            // money.
            PlayerInfo.buyPlayer(id);
            SkinPlayerView.setPlayerView(id);
            SkinMoneyPanel.update();
            update();
            buyButton.reset();
        }
    }
}
