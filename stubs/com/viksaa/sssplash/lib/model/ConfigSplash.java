/*
 * Stand-in for the unserved splash library's ConfigSplash (com.viksaa.sssplash.lib): a plain holder
 * of the settings that activity/YourActivity makes; AwesomeSplash in this folder applies them.
 * Colours are R.color resource ids, durations milliseconds.
 */
package com.viksaa.sssplash.lib.model;

import com.daimajia.androidanimations.library.Techniques;

/**
 * Holds each setting in a public field that its setter only assigns, with no checks. The int
 * fields start at 0 and the techniques and titleFont at null until something sets them.
 */
public class ConfigSplash {

    public int backgroundColor, animCircularRevealDuration, revealFlagX, revealFlagY;
    public int logoSplash, animLogoSplashDuration;
    public Techniques animLogoSplashTechnique;
    public String pathSplash = "";
    public int originalHeight, originalWidth, animPathStrokeDrawingDuration, pathSplashStrokeSize,
            pathSplashStrokeColor, animPathFillingDuration, pathSplashFillColor;
    public String titleSplash = "", titleFont;
    public int titleTextColor, animTitleDuration;
    public float titleTextSize;
    public Techniques animTitleTechnique;

    public void setBackgroundColor(int v) { backgroundColor = v; }
    public void setAnimCircularRevealDuration(int v) { animCircularRevealDuration = v; }
    public void setRevealFlagX(int v) { revealFlagX = v; }
    public void setRevealFlagY(int v) { revealFlagY = v; }
    public void setLogoSplash(int v) { logoSplash = v; }
    public void setAnimLogoSplashDuration(int v) { animLogoSplashDuration = v; }
    public void setAnimLogoSplashTechnique(Techniques v) { animLogoSplashTechnique = v; }
    public void setPathSplash(String v) { pathSplash = v; }
    public void setOriginalHeight(int v) { originalHeight = v; }
    public void setOriginalWidth(int v) { originalWidth = v; }
    public void setAnimPathStrokeDrawingDuration(int v) { animPathStrokeDrawingDuration = v; }
    public void setPathSplashStrokeSize(int v) { pathSplashStrokeSize = v; }
    public void setPathSplashStrokeColor(int v) { pathSplashStrokeColor = v; }
    public void setAnimPathFillingDuration(int v) { animPathFillingDuration = v; }
    public void setPathSplashFillColor(int v) { pathSplashFillColor = v; }
    public void setTitleSplash(String v) { titleSplash = v; }
    public void setTitleTextColor(int v) { titleTextColor = v; }
    public void setTitleTextSize(float v) { titleTextSize = v; }
    public void setAnimTitleDuration(int v) { animTitleDuration = v; }
    public void setAnimTitleTechnique(Techniques v) { animTitleTechnique = v; }
    public void setTitleFont(String v) { titleFont = v; }
}
