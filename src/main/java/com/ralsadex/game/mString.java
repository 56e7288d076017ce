/*
 * Mutable string holder, so several objects can share and change one state value.
 */
package com.ralsadex.game;

public class mString {

    public mString(String text){
        this.value =text;
    }

    public String value;
}
