/*
 * Game over screen, drawn over whichever screen comes next. The constructor builds four groups:
 * background with stars, water with ship, the menu button, and the texts. The static setScore()
 * records the last score and saved best. update() runs a state machine held in process. "init"
 * slides the background in from the right. "1move" raises the water and ship, drops the menu
 * button and fades in the text. In "started", a tap on the play actors leads to the game, the menu
 * button to the menu, and the score to the leaderboard. "goOut" reverses the entry, and the screen
 * field picks the destination in "playAgain".
 */
package com.ralsadex.game.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ralsadex.game.AudioPlayer;
import com.ralsadex.game.BaseObject;
import com.ralsadex.game.Files;
import com.ralsadex.game.GameObjects.Animation;
import com.ralsadex.game.TitanicClass;
import com.ralsadex.game.UIObjects.MenuButtonField;
import com.ralsadex.game.UIObjects.Ship;
import com.ralsadex.game.UIObjects.Stars;
import com.ralsadex.game.UIObjects.Text;
import com.ralsadex.game.WhenActionComplete;
import com.ralsadex.game.WhenTouched;
import com.ralsadex.game.mString;

public class DeathScreen implements ScreenX {
	
	/**
	 * null or "play" means the next screen is the game, "menu" means the menu; draw() also uses it
	 * to choose the screen behind.
	 */
	private String screen;
	
	/**
	 * Static so setScore() can be called on the class before this screen is shown.
	 */
	private static int highscore, scores;
	
	/**
	 * Follow-up steps start after speed*2/3, about 0.37 s, so they overlap the end of the previous
	 * 0.55 s move.
	 */
	private final float speed = 0.55f;
	private final Interpolation interpolation = Interpolation.exp5Out;
	
	private boolean isFirstRun = true;
	
	private Stage stage = new Stage(new StretchViewport(TitanicClass.ScreenWidth,TitanicClass.ScreenHeight));
	
	private mString process = new mString("init");
	
	/**
	 * One listener instance shared by five actors; show() adds it, and "goOut" removes it with
	 * clearListeners(), so it never piles up across visits.
	 */
	private InputListener playTouchListener = new WhenTouched("goOut", "touched", process);
	
	private MenuButtonField menuButtonField = new MenuButtonField();
	
	private BaseObject back = new BaseObject(TitanicClass.anim("dead/back.png"));
	private BaseObject water = new BaseObject(TitanicClass.anim("dead/water.png"));
	private Stars stars = new Stars();
	private Ship ship;
	
	private Text gameover, ralsadexText, tapToPlayText, scoreText, highscoreText;
	
	private Group textGroup, waterShipGroup, backStarsGroup, menuGroup;
	
	public DeathScreen()
	{
		Animation animation = TitanicClass.anim("dead/ship.png");
		// x centres the ship image on 240; y = 60.
		ship = new Ship(240-animation.getWidth()/2, 60);
		BaseObject objectShip = new BaseObject(animation);
		ship.addActor(objectShip);
		
		gameover = new Text("GAME OVER", 55);
		gameover.setScale(0.9f, 1);
		gameover.setPosition(240 - gameover.getWidth()/2, 500);
		gameover.getColor().a = 1;
		
		ralsadexText = new Text("RalsaDex", 40);
		ralsadexText.setScale(0.9f, 1);
		ralsadexText.setPosition(240 - ralsadexText.getWidth()/2, gameover.getY() + 70);
		ralsadexText.getColor().a = 0.4f;
		
		tapToPlayText = new Text("tap to play again", 28);
		tapToPlayText.setScale(0.9f, 1);
		tapToPlayText.setPosition(240 - tapToPlayText.getWidth()/2, gameover.getY() - 30);
		tapToPlayText.getColor().a = 0.5f;
		
		scoreText = new Text("1/153", 40);
		scoreText.setScale(0.9f, 1);
		scoreText.getColor().a = 0.7f;
		// The score text has its own listener, which leads to the "highscore" branch.
		scoreText.addListener(new WhenTouched("highscore", "", process));
		
		highscoreText = new Text("highscores", 20);
		highscoreText.setScale(0.9f, 1);
		highscoreText.setRotation(15);
		highscoreText.setPosition(260, 270);
		highscoreText.getColor().a = 0.3f;
		
		textGroup = new Group();
		textGroup.addActor(gameover);
		textGroup.addActor(tapToPlayText);
		textGroup.addActor(scoreText);
		textGroup.addActor(highscoreText);
		
		waterShipGroup = new Group();
		// Touchable.enabled on a group lets its children receive touches.
		waterShipGroup.setTouchable(Touchable.enabled);
		waterShipGroup.addActor(ship);
		waterShipGroup.addActor(water);
		
		backStarsGroup = new Group();
		backStarsGroup.setTouchable(Touchable.enabled);
		backStarsGroup.addActor(back);
		backStarsGroup.addActor(stars);
		
		menuGroup = new Group();
		menuGroup.setTouchable(Touchable.enabled);
		menuGroup.addActor(menuButtonField);
		
		// Back to front: background and stars, water and ship, menu button, texts.
		stage.addActor(backStarsGroup);
		stage.addActor(waterShipGroup);
		stage.addActor(menuGroup);
		stage.addActor(textGroup);
		
		isFirstRun = false;
		
	}

	@Override
	public void show() {
		AudioPlayer.pauseAudio("Water");
		
		tapToPlayText.addListener(playTouchListener);
		ralsadexText.addListener(playTouchListener);
		stars.addListener(playTouchListener);
		gameover.addListener(playTouchListener);
		waterShipGroup.addListener(playTouchListener);
		
		Gdx.input.setInputProcessor(stage);
	}
	
	public static void setScore(int score)
	{
		// Only a new best is submitted and saved: with a stored 120, a score of 150 shows
		// "150/150", while a score of 90 shows "90/120".
		highscore = Files.get("highscore");
		scores = score;
		if(score > highscore){
			TitanicClass.addScore(scores);
			highscore = score;
			Files.put("highscore", highscore);
		}
	}
	
	public void updateScore(float delta)
	{
		scoreText.setText(scores + "/" + highscore, delta);
	}

	@Override
	public void render(float delta) {
		draw();
		update(delta);
	}

	@Override
	public void draw() {
		// draw the screen that will follow behind this one
		if(screen == null || screen == "play"){
			ScreenManager.gameScreen.draw();
		}else if(screen == "menu"){
			ScreenManager.menuScreen.draw();
		}
		
		// In "init" the stage is not drawn, because render() draws before update() has laid out
		// this visit's positions.
		if(process.value != "init"){
			stage.draw();
		}
	}

	@Override
	public void reset() {
		process.value = "init";
		backStarsGroup.clearActions();
		waterShipGroup.clearActions();
		textGroup.clearActions();
		menuButtonField.reset();
	}

	@Override
	public void update(float delta) {
		// In "init" and "playAgain" neither the stage nor the menu screen is advanced.
		if(process.value != "init" && process.value != "playAgain"){
			ScreenManager.menuScreen.update(delta);
			stage.act(delta);
		}
		
		if(process.value == "init"){
			ScreenManager.menuScreen.reset();
			updateScore(delta);
			
			// Touch stays off during the entry so a tap cannot start the exit before "started".
			stars.setTouchable(Touchable.disabled);
			tapToPlayText.setTouchable(Touchable.disabled);
			ralsadexText.setTouchable(Touchable.disabled);
			gameover.setTouchable(Touchable.disabled);
			waterShipGroup.setTouchable(Touchable.disabled);
			scoreText.setTouchable(Touchable.disabled);
			
			// The background starts one screen width to the right and slides back by the same
			// amount.
			backStarsGroup.setPosition(TitanicClass.ScreenWidth, 0);
			stars.getColor().a = 0;
			
			menuGroup.setPosition(0, 150);
			
			// The water and ship start four water-heights below and rise by the same distance in
			// "1move".
			waterShipGroup.setPosition(0, water.getHeight() * -4);
			
			textGroup.getColor().a = 0;
			
			backStarsGroup.addAction(Actions.parallel(Actions.moveBy(-TitanicClass.ScreenWidth, 0, speed, interpolation),
					Actions.sequence(Actions.delay(speed*2/3), Actions.run(new WhenActionComplete("1move", process)))));
			
			stars.addAction(Actions.fadeIn(speed));
			
			process.value = "wait";
		}else if(process.value == "2move"){
			// Slides the background back out to the right, then "playAgain" switches screens.
			backStarsGroup.addAction(Actions.sequence(Actions.moveBy(TitanicClass.ScreenWidth, 0, speed, interpolation),
					Actions.run(new WhenActionComplete("playAgain", process))));
			process.value = "wait";
		}else if(process.value == "1move"){
			waterShipGroup.addAction(Actions.sequence(Actions.moveBy(0, 4*water.getHeight(), speed, interpolation),
					Actions.run(new WhenActionComplete("started", process))));
			
			menuGroup.addAction(Actions.moveBy(0, -150, speed, interpolation));
			
			textGroup.addAction(Actions.fadeIn(speed, interpolation));
			process.value = "wait";
		}else if(process.value == "goOut"){
			
			// Only the menu button sets "menu"; otherwise screen defaults to "play".
			if(screen == null){
				screen = "play";
			}
			
			// The game is reset while it is still drawn behind this screen.
			ScreenManager.gameScreen.reset();
			
			tapToPlayText.clearListeners();
			ralsadexText.clearListeners();
			stars.clearListeners();
			gameover.clearListeners();
			waterShipGroup.clearListeners();
			
			stars.addAction(Actions.fadeOut(speed));
			
			waterShipGroup.addAction(Actions.parallel(Actions.moveBy(0, water.getHeight() * -4, speed, interpolation),
					Actions.sequence(Actions.delay(speed*2/3), Actions.run(new WhenActionComplete("2move", process)))));
			
			menuGroup.addAction(Actions.moveBy(0, 150, speed, interpolation));
			
			textGroup.addAction(Actions.fadeOut(speed, interpolation));
			process.value = "wait";
		}else if(process.value == "playAgain"){
			
			if(screen == "play"){
				// reset() returns process to "init" and clears group actions, so the next visit
				// replays the entry.
				reset();
				ScreenManager.setScreen(ScreenManager.gameScreen);
			}else if(screen == "menu"){
				reset();
				ScreenManager.setScreen(ScreenManager.menuScreen);
				// Cleared only after the menu path; after play, screen stays "play".
				screen = null;
			}
			
		}else if(process.value == "started"){
			// Touch is re-enabled every frame while in "started", after the entry has finished.
			stars.setTouchable(Touchable.enabled);
			tapToPlayText.setTouchable(Touchable.enabled);
			ralsadexText.setTouchable(Touchable.enabled);
			gameover.setTouchable(Touchable.enabled);
			waterShipGroup.setTouchable(Touchable.enabled);
			scoreText.setTouchable(Touchable.enabled);
			
			// screen is set to "menu" along with "goOut", so that branch does not default to play.
			if(menuButtonField.wasPressedOnce()){
				process.value = "goOut";
				screen = "menu";
			}
		}else if(process.value == "highscore"){
			// One leaderboard call per tap on the score.
			TitanicClass.showLeaderboard();
			// Back to "started", where the menu button is read.
			process.value = "started";
		}
		
		// Re-centred every frame because setText changes the width; it sits 130 below the "GAME
		// OVER" text, at y = 370.
		scoreText.setPosition(240 - scoreText.getWidth()/2, gameover.getY() - 130);
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void dispose() {
		
	}

}
