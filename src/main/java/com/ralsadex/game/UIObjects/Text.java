/*
 * Wraps a scene2d `Label` in a `Group` so text in a font style from `TitanicClass.getStyle(size)`
 * can be positioned and measured like the other actors. The reported size depends on alignment:
 * centred labels report the label's actor size, and any other alignment reports its minimum size,
 * both multiplied by the group's scale.
 */
package com.ralsadex.game.UIObjects;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralsadex.game.TitanicClass;

public class Text extends Group {
    private Label label;
    public Text(String text, int size) {
        label = new Label( text , TitanicClass.getStyle(size) );
        // The two-argument form always centres the text.
        label.setAlignment(Align.center);
        addActor(label);
    }
    public Text(String text, int size, int align) {
        label = new Label( text , TitanicClass.getStyle(size) );
        label.setAlignment(align);
        addActor(label);
    }
    /**
     * `redrawTime` is ignored, so the new text applies immediately.
     */
    public void setText(String text, float redrawTime){
        label.setText(text);
    }
    @Override
    public float getWidth(){
        // Callers centring left-aligned text, such as the price beside the coin, get the text's
        // minimum width rather than the label's actor width.
        if(label.getLabelAlign() == Align.center) {
            return label.getWidth()*getScaleX();
        }
        else {
            return label.getMinWidth()*getScaleX();
        }
    }
    @Override
    public float getHeight(){
        if(label.getLabelAlign() == Align.center) {
            return label.getHeight()*getScaleY();
        }
        else {
            return label.getMinHeight()*getScaleY();
        }
    }
    public String getText(){
        return label.getText().toString();
    }
}
