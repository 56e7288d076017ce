/*
 * Top bar showing the player's money next to a half-size coin. The fields are static so `update`
 * can be called from other views, such as after a purchase, without a reference. They always hold
 * the actors of the most recently constructed panel, and `update` fails until one has been built.
 */
package com.ralsadex.game.UIObjects.SkinUI;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.Money;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.UIObjects.Text;

public class SkinMoneyPanel extends Group {
    private static BaseObject back, coin;
    private static Text moneyText;

    public SkinMoneyPanel() {
        coin = new BaseObject( TitanicClass.anim("coin.png") );
        back = new BaseObject( TitanicClass.anim("skin/line.png") );

        // Placeholder text, replaced by the `update` call below before the panel is shown.
        moneyText = new Text("1337",25, Align.left);

        back.setPosition( 0, TitanicClass.ScreenHeight - back.getHeight() );
        // Actor width and height exclude scale, so `update` multiplies them by the scale to get
        // the drawn coin size.
        coin.setScale(0.5f);
        update();

        addActor(back);
        addActor(coin);
        addActor(moneyText);
    }

    public static void update(){
        // The coin sits 20 px from the left, vertically centred on the bar.
        coin.setPosition( 20 , back.getY() + back.getHeight()/2 - coin.getHeight()*coin.getScaleY()/2 );
        moneyText.setText( Money.getMoney()+"" , 0 );
        // The text starts 10 px right of the drawn coin; the extra 2 px nudges it up from the
        // bar's centre.
        moneyText.setPosition( coin.getX() + coin.getWidth()*coin.getScaleX() + 10, back.getY() + back.getHeight()/2 - moneyText.getHeight()/2 + 2 );
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
