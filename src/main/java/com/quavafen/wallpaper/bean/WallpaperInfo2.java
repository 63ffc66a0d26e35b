package com.quavafen.wallpaper.bean;

public class WallpaperInfo2 {
}
