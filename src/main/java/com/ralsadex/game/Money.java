/*
 * Keeps the coin count in memory, read once from Files by the constructor, and writes every change
 * back at once.
 */
package com.ralsadex.game;

/**
 * The player's coins, kept through Files.
 */
public class Money {
    private static int money;

    public Money(){
        money=Files.get("money");
    }

    public static int getMoney(){
        return money;
    }

    public static void add(int count){
        money+=count;
        Files.put("money",money);
    }
}
