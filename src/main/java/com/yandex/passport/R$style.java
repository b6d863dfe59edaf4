/*
 * Holds integer keys for style and theme resources, used the same way as the string keys. Each is
 * a compile-time constant copied into its callers, and the theme itself comes from the resource
 * table.
 */
package com.yandex.passport;

public final class R$style {
  public static final int PassportBackgroundDimTheme = 2132017808;
  
  public static final int PassportNext_Theme_Custom = 2132017811;
  
  public static final int PassportNext_Theme_Custom_Immersive = 2132017812;
  
  public static final int PassportNext_Theme_Custom_Transparent_Paranja = 2132017814;
  
  public static final int PassportNext_Theme_Dark_Immersive = 2132017816;
  
  public static final int PassportNext_Theme_Dark_Transparent_Paranja = 2132017818;
  
  public static final int PassportNext_Theme_Light_Immersive = 2132017820;
  
  public static final int PassportNext_Theme_Light_Transparent_Paranja = 2132017822;
  
  /**
   * Unlike the string keys, values here don't rise down the list. The PassportNext_ entries above
   * run from 2132017808 to 2132017822, while this one drops back to 2132017726.
   */
  public static final int Passport_TextAppearance_Regular_Small = 2132017726;
  
  public static final int Passport_Theme_AutoLoginDialog_Dark = 2132017733;
  
  public static final int Passport_Theme_AutoLoginDialog_Light = 2132017734;
  
  public static final int Passport_Theme_Dark = 2132017738;
  
  public static final int Passport_Theme_Dark_Transparent = 2132017739;
  
  public static final int Passport_Theme_Light = 2132017741;
  
  public static final int Passport_Theme_Light_Transparent = 2132017742;
  
  public static final int Passport_Widget_TextView_Error = 2132017795;
  
  public static final int Widget_AppCompat_EditText = 2132018471;
}
