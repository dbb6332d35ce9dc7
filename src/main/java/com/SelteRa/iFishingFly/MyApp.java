/*
 * Runs the whole game as a GLSurfaceView that is also its own renderer, with almost all game state
 * held in static fields that the screen objects read and write. The constructor builds every
 * screen object, resets the profile, fills the fish table and reads the save, then sets the
 * renderer. Once the GL surface exists, onSurfaceCreated sets up blending, keeps the GL handle for
 * the static texture helpers and enters the splash screen. Each frame and each tap is then routed
 * by _state to the matching screen object. Touches are scaled to a fixed 320x480 space and queued
 * onto the GL thread.
 */
package com.SelteRa.iFishingFly;

import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyApp extends GLSurfaceView implements GLSurfaceView.Renderer {

	/**
	 * Real pixel size of the surface, set in onSurfaceChanged; onTouchEvent divides by these to
	 * map touches into 320x480.
	 */
	static int ScreenWidth, ScreenHeight;
	/**
	 * Stream id of the voice line now playing; -1 after LoadSounds, replaced on each PlayVoice.
	 */
	static int VoiceStream;
	static GLFont GameFont;
	static Random RANDOM;
	/**
	 * Selects which screen renderScene draws and which screen handleTap and onTouchEvent feed.
	 */
	static Common.States _state;
	static SoundManager SoundEngine;
	/**
	 * Indexed by Common.Textures ordinal and sized to kNumTextures.
	 */
	static Texture2D[] _textures;
	static ButtonSystem Buttons;
	static ParticleSystem Particles;
	static Craft MyShip;
	/**
	 * Uptime in milliseconds at the last FrameTime call, first set in onSurfaceCreated.
	 */
	static long _lastTime;
	/**
	 * Fixed at 160 and 240, half the logical 320x480 space, whatever the device size.
	 */
	static float _ViewportHalfWidth;
	static float _ViewportHalfHeight;
	static MainMenu MyMainMenu;
	static Tips MyTips;
	static Records MyRecords;
	static OptionsScreen MyOptions;
	static ModeSelection MyModeSelection;
	static TimeLimit MyTimeLimit;
	static LakeSelection MyLakeSelection;
	static TackleBox MyTackleBox;
	static Loading MyLoading;
	static Fishing MyFishing;
	static RPGSplash MyRPGSplash;
	static InGameMenu MyInGameMenu;
	static Results MyResults;
	static UnlockedLake MyUnlockedLake;
	static InProgress MyInProgress;
	static DownloadData MyDownload;
	static SaveGame MySaveGame;
	public static Context context;
	static MediaPlayer mediaPlayer;

	/**
	 * Indexed by MyShip.CurrentLake in StartFishing to pick the species for the live well.
	 */
	static Common.FishType LakeFishType[] = {
		Common.FishType.kFish_BrownTrout,
		Common.FishType.kFish_Steelhead,
		Common.FishType.kFish_BrookTrout,
		Common.FishType.kFish_CutthroatTrout,
		Common.FishType.kFish_RainbowTrout,
		Common.FishType.kFish_BrownTrout,
	};
	/**
	 * One file per lake. The per-lake arrays in Craft and the loops over lakes take their count
	 * from here.
	 */
	static String LakeFilenames[] = {
		"Lake1.smp",
		"Lake2.smp",
		"Lake3.smp",
		"Lake4.smp",
		"Lake5.smp",
		"Lake6.smp",
		"Lake7.smp",
		"Lake8.smp",
		"Lake9.smp",
		"Lake10.smp",
		"Lake11.smp",
		"Lake12.smp",
		"Lake13.smp",
		"Lake14.smp",
		"Lake15.smp",
	};

	static float _accelerometer[] = new float[3];

	/**
	 * One entry per FishType ordinal, built by MakeFishDatabase.
	 */
	static FishInfo FishDatabase[];
	/**
	 * Sound stream ids, each -1 after LoadSounds.
	 */
	static int MotorStream, DragStream, ReelingStream;

	static int GameMode;										// current game mode (practice or tourney)
	static float CurrentWave;									// which wave is currently being looked at
	static float CurrentWaveOffset;							// time offset
	static int ShowLuck;										// if you're supposed to see how many fish you caught
	static int TimeLimit;
	static float LastLureDepth;
	static float SoundVolume;
	static float MusicVolume;
	static boolean PlayingTheme;
	static int ShowingTapCount;
	static boolean ShowingCatch;
	static boolean PlayedTimesUp;
	static boolean LakeUnlocked;
	static int LastFish;
	static int LastFishSound;
	static float ReelSlidePosition;

	static int BubbleDelay;
	static int CameraPositionX;
	static int CameraPositionY;
	static float CameraRotation;
	static float CastDistance;
	static boolean Casting;
	static float CastingAngle;
	static float CatchProbability;
	static float CurrentWheelRotation;
	static int DeviceRotation;
	static float FadeDirection;
	static boolean FadeFinished;
	static float FadeValue;
	static boolean Fading;
	static Common.FishState FishAction;
	static float FishEnergy;
	static int FishFinderActualDepth;
	/**
	 * Both fish finder arrays hold 85 entries, allocated in the constructor.
	 */
	static int[] FishFinderData;
	static int[] FishFinderDepth;
	static boolean FishFinderUpdateSpeed;
	static float FishIdleTime;
	static int FishJumpAnim;
	static int FishJumpAnimFrame;
	static float FishJumpHeight;
	static int FishJumpLineOffset;
	static float FishJumpTime;
	static boolean FishOn;
	static float FishOrigIdleTime;
	static float[] FishPosition;
	static int FishRunTime;
	static float FishScale;
	static float FishSize;
	static float FishSpeed;
	static Common.FishType FishType;
	static float FishWeight;
	static float FishXVelocity;
	static boolean HookSet;
	static float HookSetTime;
	static float JigDepth;
	static boolean LastCastMode;
	static float LastJigDepth;
	static float LineTension;
	static float LureDepth;
	static boolean LureInWater;
	static float[] LurePosition;
	static float LureScale;
	static float NoFishTime;
	static int PhotoPosX;
	static int PhotoPosY;
	static float PhotoRotation;
	static float PlayFishedOutTime;
	static boolean PlayingDrag;
	static int PressedMenu;
	static float PullRotation;
	static boolean RecreateButtons;
	static float ReelSpeed;
	static boolean Reeling;
	static float RodHeightWhenStruck;
	static float[] RodPosition;
	static float[] RodPosition2;
	static float RodSideAngle;
	static float RodUpAngle;
	static float SideRotation;
	static boolean SpoolOpen;
	static boolean StreamsStarted;
	static float TimeInWater;
	static float[] Velocity;
	static float WheelRotation;
	static boolean WoundUp;
	
	static GL10 Mygl; 							//gl handle kept so static functions can access it


	/**
	 * Puts the profile into its starting state. The constructor runs it after creating MyShip and
	 * before MySaveGame.readGame, so these values are in place when the save is read.
	 */
	void OnCreateProfile()
	{
		//reset variables if you restart
		int i;
		// The loop count comes from LakeFilenames, so every per-lake array in Craft must be at
		// least that long.
		for (i = 0; i < LakeFilenames.length; i++)
		{
			MyShip.LakeLocked[i] = true;
			MyShip.LakeWinnings[i] = 0;
			MyShip.LakeTrophy1[i] = false;
			MyShip.LakeTrophy2[i] = false;
			MyShip.LakeTrophy3[i] = false;
			MyShip.LakeTrophy4[i] = false;
		}
		// After the loop has locked every lake, only the first one is opened again.
		MyShip.LakeLocked[0] = false;
		MyShip.PlayedGuide = 0;
		MyShip.LiveWellFishType = Common.FishType.kFish_BrownTrout;
		// Three live-well slots, the same count that StartFishing and CalculateTotalWeight loop
		// over.
		for (i = 0; i < 3; i++)
		{
			MyShip.LiveWellFishWeight[i] = 0;
			MyShip.LiveWellSlot[i] = false;
		}
		for (i = 0; i < 10; i++)
			MyShip.RecordFish[i] = 0;
		MyShip.TournamentInProgress = 0;
		MyShip.CurrentLure = 0;
		MyShip.CurrentLake = 0;
		GameMode = 0;
		MyShip.Stat_TimeLeft = 0;
		MyShip.Rotation = 0;
		// Starting boat position; StartFishing with placeboat true moves it to 0,0.
		MyShip.Positionx = 600;
		MyShip.Positiony = 600;
	}

	/**
	 * Needs Mygl, so it only works after onSurfaceCreated has run and must be called on the GL
	 * thread.
	 */
	public static void LoadTexture(int idx, int textureres)
	{
		_textures[idx].loadGLTexture(Mygl, context, textureres);
	}

	public static void DeleteTexture(int idx)
	{
		// Deletes one GL name, read from offset 0 of the texture's _name array.
		Mygl.glDeleteTextures(1, _textures[idx]._name, 0);
	}

	/**
	 * Uploads each image into its Common.Textures slot. Each Down variant reuses the base fish
	 * image; for example, kTexture_Fish_BrownTrout_Down loads browntrout. The kFont_Regular slot
	 * is the one whose 16x16 tile grid onSurfaceCreated sets.
	 */
	public static void LoadTextures()
	{
		LoadTexture(Common.Textures.kFont_Regular.ordinal(),                       R.drawable.regularfont);
		LoadTexture(Common.Textures.kTexture_Boat.ordinal(),                       R.drawable.boat);
		LoadTexture(Common.Textures.kTexture_SmallLure1.ordinal(),                 R.drawable.smalllure1);
		LoadTexture(Common.Textures.kTexture_SmallLure2.ordinal(),                 R.drawable.smalllure2);
		LoadTexture(Common.Textures.kTexture_SmallLure3.ordinal(),                 R.drawable.smalllure3);
		LoadTexture(Common.Textures.kTexture_SmallLure4.ordinal(),                 R.drawable.smalllure4);
		LoadTexture(Common.Textures.kTexture_SmallLure5.ordinal(),                 R.drawable.smalllure5);
		LoadTexture(Common.Textures.kTexture_SmallLure6.ordinal(),                 R.drawable.smalllure6);
		LoadTexture(Common.Textures.kTexture_Fish_Bluegill.ordinal(),              R.drawable.bluegill);
		LoadTexture(Common.Textures.kTexture_Fish_Rockbass.ordinal(),              R.drawable.rockbass);
		LoadTexture(Common.Textures.kTexture_Fish_BrownTrout.ordinal(),            R.drawable.browntrout);
		LoadTexture(Common.Textures.kTexture_Fish_BrownTrout_Left.ordinal(),       R.drawable.browntrout_left);
		LoadTexture(Common.Textures.kTexture_Fish_BrownTrout_Down.ordinal(),       R.drawable.browntrout);
		LoadTexture(Common.Textures.kTexture_Fish_BrownTrout_Right.ordinal(),      R.drawable.browntrout_right);
		LoadTexture(Common.Textures.kTexture_Fish_Steelhead.ordinal(),             R.drawable.steelhead);
		LoadTexture(Common.Textures.kTexture_Fish_Steelhead_Left.ordinal(),        R.drawable.steelhead_left);
		LoadTexture(Common.Textures.kTexture_Fish_Steelhead_Down.ordinal(),        R.drawable.steelhead);
		LoadTexture(Common.Textures.kTexture_Fish_Steelhead_Right.ordinal(),       R.drawable.steelhead_right);
		LoadTexture(Common.Textures.kTexture_Fish_BrookTrout.ordinal(),            R.drawable.brooktrout);
		LoadTexture(Common.Textures.kTexture_Fish_BrookTrout_Left.ordinal(),       R.drawable.brooktrout_left);
		LoadTexture(Common.Textures.kTexture_Fish_BrookTrout_Down.ordinal(),       R.drawable.brooktrout);
		LoadTexture(Common.Textures.kTexture_Fish_BrookTrout_Right.ordinal(),      R.drawable.brooktrout_right);
		LoadTexture(Common.Textures.kTexture_Fish_CutthroatTrout.ordinal(),        R.drawable.cutthroattrout);
		LoadTexture(Common.Textures.kTexture_Fish_CutthroatTrout_Left.ordinal(),   R.drawable.cutthroattrout_left);
		LoadTexture(Common.Textures.kTexture_Fish_CutthroatTrout_Down.ordinal(),   R.drawable.cutthroattrout);
		LoadTexture(Common.Textures.kTexture_Fish_CutthroatTrout_Right.ordinal(),  R.drawable.cutthroattrout_right);
		LoadTexture(Common.Textures.kTexture_Fish_RainbowTrout.ordinal(),          R.drawable.rainbowtrout);
		LoadTexture(Common.Textures.kTexture_Fish_Perch.ordinal(),                 R.drawable.yellow_perch);
		LoadTexture(Common.Textures.kTexture_Fade.ordinal(),                       R.drawable.mainbackground);
	}

	/**
	 * Builds a new SoundManager and registers each raw resource under its Common.Sounds ordinal,
	 * so later play calls pass sound.ordinal().
	 */
	public static void LoadSounds()
	{
		SoundEngine = new SoundManager();
		SoundEngine.initSounds(context);
		SoundEngine.addSound(Common.Sounds.kSound_Motor.ordinal(), R.raw.motor);
		SoundEngine.addSound(Common.Sounds.kSound_Reeling.ordinal(), R.raw.reeling);
		SoundEngine.addSound(Common.Sounds.kSound_Drag.ordinal(), R.raw.drag);
		SoundEngine.addSound(Common.Sounds.kSound_BoatHit.ordinal(), R.raw.boathit);
		SoundEngine.addSound(Common.Sounds.kSound_LureSplash1.ordinal(), R.raw.luresplash1);
		SoundEngine.addSound(Common.Sounds.kSound_FishJump1.ordinal(), R.raw.fishjump1);
		SoundEngine.addSound(Common.Sounds.kSound_FishJump2.ordinal(), R.raw.fishjump2);
		SoundEngine.addSound(Common.Sounds.kSound_ReleaseFish.ordinal(), R.raw.releasefish);
		SoundEngine.addSound(Common.Sounds.kSound_CloseSpool.ordinal(), R.raw.closespool);
		SoundEngine.addSound(Common.Sounds.kSound_Click.ordinal(), R.raw.clicks);
		SoundEngine.addSound(Common.Sounds.kSound_NeedToSet.ordinal(), R.raw.needtoset);
		SoundEngine.addSound(Common.Sounds.kSound_SetTheHook.ordinal(), R.raw.setthehook);
		SoundEngine.addSound(Common.Sounds.kSound_Practice.ordinal(), R.raw.practice);
		SoundEngine.addSound(Common.Sounds.kSound_EnterTournament.ordinal(), R.raw.tournament);
		SoundEngine.addSound(Common.Sounds.kSound_LiveWell.ordinal(), R.raw.livewell);
		SoundEngine.addSound(Common.Sounds.kSound_FishedOut.ordinal(), R.raw.fishedout);
		SoundEngine.addSound(Common.Sounds.kSound_NoFishHere.ordinal(), R.raw.nofishhere);
		SoundEngine.addSound(Common.Sounds.kSound_TimesUp.ordinal(), R.raw.timesup);
		SoundEngine.addSound(Common.Sounds.kSound_GotOne.ordinal(), R.raw.gotone);
		SoundEngine.addSound(Common.Sounds.kSound_TheresAFish.ordinal(), R.raw.theresafish);
		SoundEngine.addSound(Common.Sounds.kSound_GotAway.ordinal(), R.raw.gotaway);
		SoundEngine.addSound(Common.Sounds.kSound_BrokeLine.ordinal(), R.raw.brokeline);
		SoundEngine.addSound(Common.Sounds.kSound_GreatFish.ordinal(), R.raw.greatfish);
		SoundEngine.addSound(Common.Sounds.kSound_ItsHuge.ordinal(), R.raw.itshuge);
		SoundEngine.addSound(Common.Sounds.kSound_LetItGo.ordinal(), R.raw.letitgo);
		SoundEngine.addSound(Common.Sounds.kSound_NiceButNot.ordinal(), R.raw.nicebutnot);
		SoundEngine.addSound(Common.Sounds.kSound_NiceFish.ordinal(), R.raw.nicefish);
		SoundEngine.addSound(Common.Sounds.kSound_Cast.ordinal(), R.raw.cast);
		SoundEngine.addSound(Common.Sounds.kSound_Results1.ordinal(), R.raw.firstprize);
		SoundEngine.addSound(Common.Sounds.kSound_Results2.ordinal(), R.raw.secondprize);
		SoundEngine.addSound(Common.Sounds.kSound_Results3.ordinal(), R.raw.thirdprize);
		SoundEngine.addSound(Common.Sounds.kSound_Results4.ordinal(), R.raw.bigcatchaward);
		SoundEngine.addSound(Common.Sounds.kSound_UnlockedLake.ordinal(), R.raw.newlake);
		SoundEngine.addSound(Common.Sounds.kSound_Swing1.ordinal(), R.raw.swing1);
		SoundEngine.addSound(Common.Sounds.kSound_Swing2.ordinal(), R.raw.swing2);
		SoundEngine.addSound(Common.Sounds.kSound_Swing3.ordinal(), R.raw.swing3);
		SoundEngine.addSound(Common.Sounds.kSound_Swing4.ordinal(), R.raw.swing4);
		SoundEngine.addSound(Common.Sounds.kSound_Swing5.ordinal(), R.raw.swing5);
		SoundEngine.addSound(Common.Sounds.kSound_Swing6.ordinal(), R.raw.swing6);
		SoundEngine.addSound(Common.Sounds.kSound_Swing7.ordinal(), R.raw.swing7);
		SoundEngine.addSound(Common.Sounds.kSound_Swing8.ordinal(), R.raw.swing8);
		// -1 marks each stream as not playing before any sound starts.
		MotorStream = -1;
		DragStream = -1;
		ReelingStream = -1;
		VoiceStream = -1;
	}

	/**
	 * Allocates one FishInfo for each ordinal below kNumFish, then fills indices 0 to 7 one by
	 * one. kNumFish must therefore be at least 8, and any entry past 7 keeps its FishInfo
	 * defaults.
	 */
	public void MakeFishDatabase()
	{
		FishDatabase = new FishInfo[Common.FishType.kNumFish.ordinal()];
		for (int i = 0; i < Common.FishType.kNumFish.ordinal(); i++)
		{
			FishDatabase[i] = new FishInfo();
		}
		FishDatabase[0].MaxWeight = 1.5f;
		FishDatabase[0].MinWeight = 0.2f;
		FishDatabase[0].MaxLength = 12f;
		FishDatabase[0].MinLength = 4f;
		FishDatabase[0].MaxEnergy = 10f;
		FishDatabase[0].MaxRuns = 6f;
		FishDatabase[0].MaxRunStrength = 10;
		FishDatabase[0].JumpHeight = 1f;
		FishDatabase[0].ScaleFactor = 0.3f;

		FishDatabase[1].MaxWeight = 1f;
		FishDatabase[1].MinWeight = 0.2f;
		FishDatabase[1].MaxLength = 16f;
		FishDatabase[1].MinLength = 4f;
		FishDatabase[1].MaxEnergy = 10f;
		FishDatabase[1].MaxRuns = 6f;
		FishDatabase[1].MaxRunStrength = 10;
		FishDatabase[1].JumpHeight = 1f;
		FishDatabase[1].ScaleFactor = 0.3f;

		FishDatabase[2].MaxWeight = 42f;
		FishDatabase[2].MinWeight = 1f;
		FishDatabase[2].MaxLength = 44f;
		FishDatabase[2].MinLength = 6f;
		FishDatabase[2].MaxEnergy = 10f;
		FishDatabase[2].MaxRuns = 6f;
		FishDatabase[2].MaxRunStrength = 10;
		FishDatabase[2].JumpHeight = 1f;
		FishDatabase[2].ScaleFactor = 0.5f;

		FishDatabase[3].MaxWeight = 44f;
		FishDatabase[3].MinWeight = 2f;
		FishDatabase[3].MaxLength = 42f;
		FishDatabase[3].MinLength = 8f;
		FishDatabase[3].MaxEnergy = 10f;
		FishDatabase[3].MaxRuns = 6f;
		FishDatabase[3].MaxRunStrength = 10;
		FishDatabase[3].JumpHeight = 1.5f;
		FishDatabase[3].ScaleFactor = 1.0f;

		FishDatabase[4].MaxWeight = 15f;
		FishDatabase[4].MinWeight = 1f;
		FishDatabase[4].MaxLength = 34f;
		FishDatabase[4].MinLength = 6f;
		FishDatabase[4].MaxEnergy = 10f;
		FishDatabase[4].MaxRuns = 6f;
		FishDatabase[4].MaxRunStrength = 10;
		FishDatabase[4].JumpHeight = 1.5f;
		FishDatabase[4].ScaleFactor = 1.0f;

		FishDatabase[5].MaxWeight = 42f;
		FishDatabase[5].MinWeight = 2f;
		FishDatabase[5].MaxLength = 40f;
		FishDatabase[5].MinLength = 8f;
		FishDatabase[5].MaxEnergy = 10f;
		FishDatabase[5].MaxRuns = 6f;
		FishDatabase[5].MaxRunStrength = 10;
		FishDatabase[5].JumpHeight = 1f;
		FishDatabase[5].ScaleFactor = 0.5f;

		FishDatabase[6].MaxWeight = 48f;
		FishDatabase[6].MinWeight = 5f;
		FishDatabase[6].MaxLength = 50f;
		FishDatabase[6].MinLength = 8f;
		FishDatabase[6].MaxEnergy = 10f;
		FishDatabase[6].MaxRuns = 6f;
		FishDatabase[6].MaxRunStrength = 10;
		FishDatabase[6].JumpHeight = 1f;
		FishDatabase[6].ScaleFactor = 0.7f;

		FishDatabase[7].MaxWeight = 2f;
		FishDatabase[7].MinWeight = 0.5f;
		FishDatabase[7].MaxLength = 12f;
		FishDatabase[7].MinLength = 4f;
		FishDatabase[7].MaxEnergy = 10f;
		FishDatabase[7].MaxRuns = 6f;
		FishDatabase[7].MaxRunStrength = 10;
		FishDatabase[7].JumpHeight = 1f;
		FishDatabase[7].ScaleFactor = 0.4f;
	}

	/**
	 * The order of steps matters here. Static holders come first, then the screen objects, then
	 * Craft and the profile, then the save read over those defaults. The GL setup comes last.
	 */
	public MyApp(Context context)
	{
		super(context); //call super class's constructor
		MyApp.context = context;

		RANDOM = new Random();

		// These are only Java-side holders; no GL texture exists until LoadTexture runs with Mygl
		// set.
		_textures = new Texture2D[Common.Textures.kNumTextures.ordinal()];
		for (int i=0; i<_textures.length; i++)
		{
			_textures[i] = new Texture2D();
		}

		Buttons = new ButtonSystem();
		Particles = new ParticleSystem();
		MyMainMenu = new MainMenu();
		MyTips = new Tips();
		MyRecords = new Records();
		MyOptions = new OptionsScreen();
		MyModeSelection = new ModeSelection();
		MyTimeLimit = new TimeLimit();
		MyLakeSelection = new LakeSelection();
		MyTackleBox = new TackleBox();
		MyLoading = new Loading();
		MyFishing = new Fishing();
		MyRPGSplash = new RPGSplash();
		MyInGameMenu = new InGameMenu();
		MyResults = new Results();
		MyUnlockedLake = new UnlockedLake();
		MyInProgress = new InProgress();
		MyDownload = new DownloadData();
		// Craft must exist before OnCreateProfile, which writes straight into it.
		MyShip = new Craft();
		OnCreateProfile();
		RodPosition = new float[3];
		FishPosition = new float[3];
		RodPosition2 = new float[3];
		LurePosition = new float[3];
		Velocity = new float[3];
		// 85 entries; StartFishing writes the last one, index 84.
		FishFinderDepth = new int[85];
		FishFinderData = new int[85];

		MakeFishDatabase();

		MySaveGame = new SaveGame();
		MySaveGame.readGame();

		// false asks GLSurfaceView for a config with no depth buffer. The chooser has to be set
		// before setRenderer, which starts the render thread.
		setEGLConfigChooser( false );

		setRenderer(this);

		//set focus (we want the screen to receive touch input and respond to it
		requestFocus();
		setFocusableInTouchMode(true);
	}

	/**
	 * Runs on the GL thread when the surface is created, and again whenever the GL context is
	 * recreated, so the splash screen is entered again each time.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig c)
	{
		gl.glEnable(GL10.GL_TEXTURE_2D); //Enable texture mapping
		gl.glShadeModel(GL10.GL_SMOOTH); //Enable smooth shading
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.5f); //Black background
		gl.glClearDepthf(1.0f); //Depth buffer setup
		gl.glEnable(GL10.GL_BLEND); //Enable the blending so the alpha works properly in the PNG file
		gl.glDisable(GL10.GL_DEPTH_TEST); //Disable the depth test
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE); //Set the blending function (additive)
		
		// Kept so that static helpers such as LoadTexture and DeleteTexture can reach GL outside
		// the renderer callbacks.
		Mygl = gl;

		GameFont = new GLFont();
		GameFont.Texture = Common.Textures.kFont_Regular.ordinal();
		Texture2D t = _textures[GameFont.Texture];
		// The font texture is a 16 by 16 grid of 32-pixel tiles, so each tile spans 1/16 of the
		// texture in each direction.
		t.tilewidth = 32;
		t.tileheight = 32;
		t.tilescale = 1;
		t.tileW = 1.0f / 16f;
		t.tileH = 1.0f / 16f;
		t.numTilesX = 16;
		t.numTilesY = 16;

		//Initialise the timer for timing events
		_lastTime = SystemClock.uptimeMillis();

		// Restarts the frame clock first, so the first FrameTime after the splash starts measures
		// from here.
		MyRPGSplash.OnEnterSplashMenu();
	}

	/**
	 * The buffers are cleared only while a fade runs; at other times each screen draws over
	 * whatever the buffer holds.
	 */
	public void onDrawFrame(GL10 gl)
	{
		//Clear the color and depth buffers
		if (Fading)
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		
		// Blending and depth state are set again every frame in case a screen changed them.
		gl.glEnable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		
		renderScene();
	}

	/**
	 * Keeps the real size only for touch scaling; all drawing uses the fixed 320x480 projection.
	 */
	public void onSurfaceChanged(GL10 gl, int w, int h)
	{
		// A zero height becomes 1, so ScreenHeight is never zero after this runs.
		if (h == 0)
			h = 1;

		ScreenWidth = w;
		ScreenHeight = h;

		//Set the new viewport bounds
		gl.glViewport(0, 0, w, h);

		//Setup up the projection matrix
		gl.glMatrixMode(GL10.GL_PROJECTION);
		//Reset the matrix to a default state
		gl.glLoadIdentity();

		// y runs from 0 at the bottom to 480 at the top, so (160, 240) is the centre on every
		// device.
		gl.glOrthof(0.0f, 320.0f, 0.0f, 480.0f, -1000.0f, 1000.0f); //setting 3D world

		//Half the width and half the height of our viewport
		//(half of 320x480 is 160x240)...
		_ViewportHalfWidth = 160;
		_ViewportHalfHeight = 240;

		//Setup up modelview
		gl.glMatrixMode(GL10.GL_MODELVIEW);

		//Reset the matrix to a default state
		gl.glLoadIdentity();
	}

	/**
	 * Maps a touch into the 320x480 space; for example, on a 720x1280 screen a touch at (360, 640)
	 * becomes (160, 240).
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		float x = event.getX();
		float y = event.getY();
	   	
		x = x / ScreenWidth * 320.f;
		y = y / ScreenHeight * 480.f;
	   	
		// Coordinates are truncated to ints. py is passed on unflipped, so it counts down from the
		// top edge while drawing y counts up from the bottom.
		int px = (int) x;
		int py = (int) y;
		// Coordinates and action are read into locals now, because the system can reuse the
		// MotionEvent once this method returns, before the queued code runs.
		int action = event.getAction();
	   	
		// Handled on the GL thread between frames, so taps never change the game while it renders.
		// The action is compared without masking the pointer index, so second-finger down and up
		// events match none of these branches.
		queueEvent(() -> {
		// A drag moves the button highlight only in the listed states; states such as
		// kState_DownloadData, kState_SplashMenu and kState_UnlockedLake are left out.
		if (action == MotionEvent.ACTION_MOVE) //handle dragging
		{
			switch (_state)
			{
			case kState_MainMenu:
			case kState_LakeSelection:
			case kState_ModeSelection:
			case kState_LoadingMenu:
			case kState_TackleBox:
			case kState_InGameMenu:
			case kState_Fishing:
			case kState_TakePhoto:
			case kState_Results:
			case kState_TimeLimit:
			case kState_InProgress:
			case kState_OptionsMenu:
			case kState_Tips:
			case kState_Records:
			case kState_MultiplayerMode:
			case kState_MultiplayerShowClients:
			case kState_MultiplayerChooseHost:
				Buttons.CheckHighlight(px, py);
				break;
			default:
				break;
			}
			// After the highlight update, the options screen gets the drag for its sliders and the
			// fishing screen for the reel.
			if (_state == Common.States.kState_OptionsMenu)
				MyOptions.SlideOptionsMenu(px, py);
			if (_state == Common.States.kState_Fishing)
				MyFishing.ReelInput(px, py);
		}
		// On release the highlight is recomputed at the lift point before handleTap, in every
		// state.
		if (action == MotionEvent.ACTION_UP) //handle release
		{
			Buttons.CheckHighlight(px, py);
			handleTap(px, py);
		}

		// A press only starts reel input while fishing; buttons do not react to a press.
		if (action == MotionEvent.ACTION_DOWN) //handle press
		{
			if (_state == Common.States.kState_Fishing)
				MyFishing.BeginReelInput(px, py);
		}
		});

		return true; //return true so we keep receiving touch events
	}

	/**
	 * Sends a tap to the screen for the current state. States with no case, such as the splash and
	 * loading screens, ignore taps.
	 */
	public void handleTap(int positionx, int positiony)
	{
		switch (_state)
		{
		case kState_MainMenu:
			MyMainMenu.InputMainMenu(positionx, positiony);
			break;
		case kState_DownloadData:
			MyDownload.InputDownloadData(positionx, positiony);
			break;
		case kState_LakeSelection:
			MyLakeSelection.InputLakeSelection(positionx, positiony);
			break;
		case kState_ModeSelection:
			MyModeSelection.InputModeSelection(positionx, positiony);
			break;
		case kState_TackleBox:
			MyTackleBox.InputTackleBox(positionx, positiony);
			break;
		case kState_InGameMenu:
			MyInGameMenu.InputInGameMenu(positionx, positiony);
			break;
		case kState_Fishing:
			MyFishing.InputFishing(positionx, positiony);
			break;
		case kState_Results:
			MyResults.InputResults(positionx, positiony);
			break;
		case kState_TimeLimit:
			MyTimeLimit.InputTimeLimit(positionx, positiony);
			break;
		case kState_UnlockedLake:
			MyUnlockedLake.InputUnlockedLake(positionx, positiony);
			break;
		case kState_InProgress:
			MyInProgress.InputInProgress(positionx, positiony);
			break;
		case kState_OptionsMenu:
			MyOptions.InputOptionsMenu(positionx, positiony);
			break;
		case kState_Tips:
			MyTips.InputTips(positionx, positiony);
			break;
		case kState_Records:
			MyRecords.InputRecords(positionx, positiony);
			break;
		default:
			break;
		}
		// Runs after every tap in every state, so the next gesture starts with no button selected.
		Buttons.SelectedButton = -1;
	}

	/**
	 * Exactly one screen draws per frame; a state with no case draws nothing.
	 */
	public void renderScene()
	{
		switch (_state)
		{
		case kState_MainMenu:
			MyMainMenu.RenderMainMenu();
			break;
		case kState_SplashMenu:
			MyRPGSplash.RenderSplashMenu();
			break;
		case kState_DownloadData:
			MyDownload.RenderDownloadData();
			break;
		case kState_LakeSelection:
			MyLakeSelection.RenderLakeSelection();
			break;
		case kState_ModeSelection:
			MyModeSelection.RenderModeSelection();
			break;
		case kState_LoadingMenu:
			MyLoading.RenderLoadingMenu();
			break;
		case kState_TackleBox:
			MyTackleBox.RenderTackleBox();
			break;
		case kState_InGameMenu:
			MyInGameMenu.RenderInGameMenu();
			break;
		case kState_Fishing:
			MyFishing.RenderFishing();
			break;
		case kState_Results:
			MyResults.RenderResults();
			break;
		case kState_TimeLimit:
			MyTimeLimit.RenderTimeLimit();
			break;
		case kState_UnlockedLake:
			MyUnlockedLake.RenderUnlockedLake();
			break;
		case kState_InProgress:
			MyInProgress.RenderInProgress();
			break;
		case kState_OptionsMenu:
			MyOptions.RenderOptionsMenu();
			break;
		case kState_Tips:
			MyTips.RenderTips();
			break;
		case kState_Records:
			MyRecords.RenderRecords();
			break;
		default:
			break;
		}
	}

	/**
	 * FadeRect is given 1 - FadeValue, so a fade-out moves that value from 0 to 1.
	 */
	public static void FadeOut()
	{
		Fading = true;
		FadeFinished = false;
		FadeDirection = -1.0f;
		FadeValue = 1.0f;
	}

	/**
	 * Starts FadeRect's value at 1 and moves it toward 0.
	 */
	public static void FadeIn()
	{
		Fading = true;
		FadeFinished = false;
		FadeDirection = 1.0f;
		FadeValue = 0;
	}

	/**
	 * Steps the fade by four units per unit of ticks. If ticks is in seconds, as FrameTime gives,
	 * a full fade takes a quarter second. For example, with ticks 0.1 a fade-in goes 0, 0.4, 0.8,
	 * then 1.2, which is clamped to 1 and ends the fade. The rect is still drawn on that last
	 * frame, and callers watch FadeFinished to learn when it has ended.
	 */
	public static void UpdateFade(float ticks)
	{
		if (Fading)
		{
			FadeValue += FadeDirection * ticks * 4;
			if (FadeDirection > 0) //we want to get to 1 (opaque)
			{
				if (FadeValue > 1)
				{
					FadeFinished = true;
					FadeValue = 1;
					Fading = false;
				}
			}
			else //we want to get to 0 (transparent)
			{
				if (FadeValue < 0)
				{
					FadeFinished = true;
					FadeValue = 0;
					Fading = false;
				}
			}
			_textures[Common.Textures.kTexture_Fade.ordinal()].FadeRect(160, 240, 1.0f - FadeValue);
		}
	}

	/**
	 * Sets up a fishing session and then saves. placeboat true means a fresh start: the live well
	 * is emptied and the boat is placed at 0,0. With false both are kept.
	 */
	static void StartFishing(boolean placeboat)
	{
		//set up variables

		MyShip.LiveWellFishType = LakeFishType[MyShip.CurrentLake];

		// This if has no braces, so it governs only the following for loop.
		if (placeboat)
		for (int i = 0; i < 3; i++)
		{
			MyShip.LiveWellSlot[i] = false;
			MyShip.LiveWellFishWeight[i] = 0;
		}

		// Only the first three of the 85 fish finder entries are zeroed here, and index 84 is then
		// set to 10.
		for (int i = 0; i < 3; i++)
		{
			FishFinderDepth[i] = 0;
			FishFinderData[i] = 0;
		}
		FishFinderDepth[84] = 10;

		// Only GameMode 1 sets the tournament flag; any other mode leaves its current value alone.
		if (GameMode == 1)
			MyShip.TournamentInProgress = 1;

		if (placeboat)
		{
			MyShip.Positionx = 0;
			MyShip.Positiony = 0;
		}

		PlayedTimesUp = false;
		
		MyLoading.OnEnterLoadingMenu();

		// Runs after the loading screen is entered, so the reset slots, position and tournament
		// flag are what get written.
		MySaveGame.writeGame();
	}

	/**
	 * Adds only the occupied slots, so a weight left in an empty slot is ignored; with all slots
	 * empty it returns 0.
	 */
	public static float CalculateTotalWeight()
	{
		float total = 0;
		for (int i = 0; i < 3; i++)
		{
			if (MyShip.LiveWellSlot[i])
				total += MyShip.LiveWellFishWeight[i];
		}
		return total;
	}

	// Seconds since the last frame
	static float FrameTime()
	{
		// Each call resets the clock, so it must run once per frame; a second call in the same
		// frame returns close to 0. For example, 16 ms since the last call gives 0.016.
		long now = SystemClock.uptimeMillis();
		float t = (now - _lastTime) / 1000.0f;
		_lastTime = now;
		return t;
	}

	// A new voice line stops the last one
	static void PlayVoice(Common.Sounds sound)
	{
		// The stream id from playSound replaces VoiceStream, so the next call stops this line.
		SoundEngine.stopSound(VoiceStream);
		VoiceStream = SoundEngine.playSound(sound.ordinal());
	}

	// Enters a menu screen with its buttons in a column above the bottom edge
	static void EnterMenu(Common.States state, String... labels)
	{
		_state = state;
		Buttons.Clear();
		for (int i = 0; i < labels.length; i++)
			Buttons.AddButton(labels[i], 160, 60 + (labels.length - 1 - i) * 48);
		FadeIn();
	}

	// Draws the background, the lines of text from the top and the buttons; returns the frame time
	static float RenderMenu(String... lines)
	{
		// Calls FrameTime itself, so a screen that uses RenderMenu should use the returned value
		// and not call FrameTime again that frame.
		float t = FrameTime();
		_textures[Common.Textures.kTexture_Fade.ordinal()].drawAtPoint(160, 240);
		for (int i = 0; i < lines.length; i++)
			GameFont.DrawCentred(160, 440 - i * 28, lines[i], 1);
		Buttons.Render();
		return t;
	}

	/**
	 * Shows Stat_TimeLeft as mm:ss. Minutes are taken modulo 60, so whole hours drop out: 125
	 * seconds shows 02:05, and so does 3725.
	 */
	public static void RenderTimeLeft()
	{
		_textures[Common.Textures.kTexture_TimeBack.ordinal()].drawAtPoint(160, 470);
		int Minutes = (int) (MyShip.Stat_TimeLeft / 60) % 60;
		int Seconds = (int) MyShip.Stat_TimeLeft % 60;
		String timeText = String.format("%02d:%02d", Minutes, Seconds);
		GameFont.DrawString(136, 469, timeText, 1.0f, 12.0f);
	}
}
