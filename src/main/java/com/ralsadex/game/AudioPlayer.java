package com.ralsadex.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

/**
 * Music and sounds by name. The music and sound preferences are kept through Files and act at
 * once: music switched off pauses what the current screen asked for, and switched on resumes it.
 */
public class AudioPlayer {
    public static boolean isPlayMusic, isPlaySounds;
    private static ObjectMap<String, Music> music;
    private static ObjectMap<String, Sound> sounds;
    /**
     * The music the current screens asked for; it sounds only while music is on.
     */
    private static ObjectSet<String> playing;

    public AudioPlayer(){
        music=new ObjectMap<>();
        sounds=new ObjectMap<>();
        playing=new ObjectSet<>();
        for (String name:new String[]{"Menu","Game","Water","About"}){
            Music track=Gdx.audio.newMusic(Gdx.files.internal("audio/"+name+".wav"));
            track.setLooping(true);
            music.put(name,track);
        }
        for (String name:new String[]{"Button","Coin","Ice","WaterDie"})
            sounds.put(name,Gdx.audio.newSound(Gdx.files.internal("audio/"+name+".wav")));
        isPlayMusic=Files.get("noMusic")==0;
        isPlaySounds=Files.get("noSound")==0;
    }

    public static boolean isPlaying(String name){
        return playing.contains(name);
    }

    public static void playMusic(String name){
        playing.add(name);
        if (isPlayMusic)
            music.get(name).play();
    }

    public static void pauseAudio(String name){
        playing.remove(name);
        music.get(name).pause();
    }

    /**
     * Stops the music too.
     */
    public static void stopAllSounds(){
        playing.clear();
        for (Music track:music.values())
            track.stop();
        for (Sound sound:sounds.values())
            sound.stop();
    }

    public static void playSound(String name){
        if (isPlaySounds)
            sounds.get(name).play();
    }

    /**
     * Does nothing when the preference is unchanged, so it can be called every frame.
     */
    public static void setMusicPref(boolean on){
        if (on==isPlayMusic)
            return;
        isPlayMusic=on;
        Files.put("noMusic",on?0:1);
        for (String name:playing){
            if (on) music.get(name).play();
            else music.get(name).pause();
        }
    }

    public static void setSoundPref(boolean on){
        if (on==isPlaySounds)
            return;
        isPlaySounds=on;
        Files.put("noSound",on?0:1);
    }
}
