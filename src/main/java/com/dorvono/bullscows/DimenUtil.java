package com.dorvono.bullscows;

import android.content.Context;
import android.util.DisplayMetrics;

public class DimenUtil {
    /**
     * All fields are static. Each construction overwrites them for every instance, and before any
     * construction they are 0 or null.
     */
    static DisplayMetrics dspMetrics;
    static float Density;
    static float ScaledDensity;
    static int ScreenWidthPx;
    static int ScreenHeightPx;
    static float OnePercentWidthPx;
    static float OnePercentHeightPx;

    /**
     * 構造函數
     * @param cont 上下文
     */
    DimenUtil(Context cont) {
        dspMetrics = cont.getResources().getDisplayMetrics();
        DimenUtil.Density = DimenUtil.dspMetrics.density;
        DimenUtil.ScaledDensity = DimenUtil.dspMetrics.scaledDensity;
        DimenUtil.ScreenWidthPx = DimenUtil.dspMetrics.widthPixels;
        DimenUtil.ScreenHeightPx = DimenUtil.dspMetrics.heightPixels;
        // For example, 1080 px wide gives 10.8 px per percent.
        DimenUtil.OnePercentWidthPx = DimenUtil.ScreenWidthPx / 100.0f;
        DimenUtil.OnePercentHeightPx = DimenUtil.ScreenHeightPx / 100.0f;
    }

    /**
     * 將指定值從 dp 轉換為 pixel 像素尺寸
     * @param dp 要轉換的尺寸值
     * @return 轉換後的 px 值
     */
    public float dp2px(float dp) {
        // The result is rounded to a whole pixel but returned as a float. At density 2.625, 10 dp
        // gives 26.25, returned as 26.
        return Math.round(DimenUtil.Density * dp);
    }

    /**
     * 取得螢幕密度
     * @return 密度縮放值
     */
    public float getDensity() {
        return DimenUtil.Density;
    }

    /**
     * 取得螢幕高度百分之一的距離
     * @return 數值，單位 : pixel
     */
    public float getOnePercentHeightPx() {
        return DimenUtil.OnePercentHeightPx;
    }

    /**
     * 取得螢幕寬度百分之一的距離
     * @return 數值，單位 : pixel
     */
    public float getOnePercentWidthPx() {
        return DimenUtil.OnePercentWidthPx;
    }

    /**
     * 取得文字縮放密度
     * @return 文字縮放密度值
     */
    public float getScaledDensity() {
        return DimenUtil.ScaledDensity;
    }

    /**
     * 取得螢幕高度, 單位為 pixel
     * @return 數值，單位 : pixel
     */
    public int getScreenHeightPx() {
        return DimenUtil.ScreenHeightPx;
    }

    /**
     * 取得螢幕寬度, 單位為 pixel
     * @return 數值，單位 : pixel
     */
    public int getScreenWidthPx() {
        return DimenUtil.ScreenWidthPx;
    }

    /**
     * 將指定值從 pixel 像素轉換成 dp 尺寸
     * @param px 要轉換的 pixel 值
     * @return 轉換後的尺寸值
     */
    public float px2dp(float px) {
        // At density 2.625, 100 px gives 38.1, returned as 38. Density is 0 until an instance has
        // been constructed.
        return Math.round(px / DimenUtil.Density);
    }

    /**
     * 將指定值從 pixel 像素轉換成 sp 尺寸
     * @param px 要轉換的 pixel 值
     * @return 轉換後的尺寸值
     */
    public float px2sp(float px) {
        // This uses scaledDensity, so the result follows the user's font scale as well as screen
        // density.
        return Math.round(px / DimenUtil.ScaledDensity);
    }

    /**
     * 將指定值從 sp 轉換為 pixel 像素尺寸
     * @param sp 要轉換的尺寸值
     * @return 轉換後的 px 值
     */
    public float sp2px(float sp) {
        return Math.round(DimenUtil.ScaledDensity * sp);
    }
}
