/*
 * Runnable for Actions.run that writes a fixed step name into a shared holder, so the owner sees
 * when a sequence has ended.
 */
package com.ralsadex.game;

public class WhenActionComplete implements Runnable {

    private mString process;
    private String processName;
    public WhenActionComplete(String processName, mString process){
        this.process=process;
        this.processName=processName;
    }

    @Override
    public void run() {
        process.value=processName;
    }
}
