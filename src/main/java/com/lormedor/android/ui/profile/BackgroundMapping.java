/*
 * Translates the background name stored in a profile's background_img value into the drawable
 * resource name that ProfileActivity passes to Resources.getIdentifier. The constructor builds the
 * whole table, so ProfileActivity creates a new instance for each lookup and calls
 * transformNameForAndroid right away. Names with no entry come back as null. The iOS variant hands
 * the name back unchanged.
 */
package com.lormedor.android.ui.profile;

import com.lormedor.android.tools.Logger;

import java.util.HashMap;

/**
 * Utility class for mapping of background's name
 */
public class BackgroundMapping {

  private static final Logger LOGGER = new Logger();

  /**
   * Keys must match exactly as received, case and underscores included; values are the resource
   * names. The field is package-private and mutable, and only the constructor fills it.
   */
  HashMap<String, String> backgroundNames;

  /**
   * Every instance gets the same fixed set of pairs. Plain names such as Gold and prefixed ones
   * such as CSH_PREM_BG_Gold are separate keys that map to separate resources.
   */
  public BackgroundMapping() {
    backgroundNames = new HashMap<>();
    backgroundNames.put("Baseball", "baseball");
    backgroundNames.put("Baseballfield", "baseballfield");
    backgroundNames.put("Basketball", "basketball");
    backgroundNames.put("Blue_Hazard", "blue_hazard");
    backgroundNames.put("Blue_Ice", "blue_ice");
    backgroundNames.put("Blue_Mosaic", "blue_mosaic");
    backgroundNames.put("Blue_Refractor", "blue_refractor");
    backgroundNames.put("CSH_BG_Baseball", "csh_bg_baseball");
    backgroundNames.put("CSH_BG_Basketball", "csh_bg_basketball");
    backgroundNames.put("CSH_BG_F1", "csh_bg_f1");
    backgroundNames.put("CSH_BG_Football", "csh_bg_football");
    backgroundNames.put("CSH_BG_Pokemon", "csh_bg_pokemon");
    backgroundNames.put("CSH_PREM_BG_BlueMosaic", "csh_prem_bg_bluemosaic");
    backgroundNames.put("CSH_PREM_BG_BlueRain", "csh_prem_bg_bluerain");
    backgroundNames.put("CSH_PREM_BG_Geometric", "csh_prem_bg_geometric");
    backgroundNames.put("CSH_PREM_BG_Gold", "csh_prem_bg_gold");
    backgroundNames.put("CSH_PREM_BG_GoldRefractor", "csh_prem_bg_goldrefractor");
    backgroundNames.put("CSH_PREM_BG_GreenMosaic", "csh_prem_bg_greenmosaic");
    backgroundNames.put("CSH_PREM_BG_Grid", "csh_prem_bg_grid");
    backgroundNames.put("CSH_PREM_BG_Ill_Baseball", "csh_prem_bg_ill_baseball");
    backgroundNames.put("CSH_PREM_BG_Ill_Basketball", "csh_prem_bg_ill_basketball");
    backgroundNames.put("CSH_PREM_BG_Ill_F1", "csh_prem_bg_ill_f1");
    backgroundNames.put("CSH_PREM_BG_Ill_Football", "csh_prem_bg_ill_football");
    backgroundNames.put("CSH_PREM_BG_Ill_Magic", "csh_prem_bg_ill_magic");
    backgroundNames.put("CSH_PREM_BG_Ill_Soccer", "csh_prem_bg_ill_soccer");
    backgroundNames.put("CSH_PREM_BG_OrangeWave", "csh_prem_bg_orangewave");
    backgroundNames.put("CSH_PREM_BG_PinkRefractor", "csh_prem_bg_pinkrefractor");
    backgroundNames.put("CSH_PREM_BG_PurpleRefractor", "csh_prem_bg_purplerefractor");
    backgroundNames.put("F1", "f1");
    backgroundNames.put("GeometricWarp", "geometricwarp");
    backgroundNames.put("Gold_Refractor", "gold_refractor");
    backgroundNames.put("Gold", "gold");
    backgroundNames.put("Green_Mosaic", "green_mosaic");
    backgroundNames.put("Grid", "grid");
    backgroundNames.put("Indoor_Basketball", "indoor_basketball");
    backgroundNames.put("Kaboom", "kaboom");
    backgroundNames.put("Lotus", "lotus");
    backgroundNames.put("Magic", "magic");
    backgroundNames.put("Orange_Wave", "orange_wave");
    backgroundNames.put("Orange_Wave2", "orange_wave2");
    backgroundNames.put("Outdoor_Stadium", "outdoor_stadium");
    backgroundNames.put("Pink_Ice", "pink_ice");
    backgroundNames.put("Pink_Refractor", "pink_refractor");
    backgroundNames.put("Purple_Refractor", "purple_refractor");
    backgroundNames.put("Red_Mosaic", "red_mosaic");
    backgroundNames.put("Tri_Force", "tri_force");
    backgroundNames.put("Web", "web");
  }

  /**
   * Works by exact-key HashMap lookup: "Gold" gives "gold", while "gold" or any unlisted name
   * gives null. A null argument also gives null, because HashMap allows null keys.
   */
  public String transformNameForAndroid(String name){
      return backgroundNames.get(name);
  }

  /**
   * Returns its argument unchanged, null included, without consulting the table.
   */
  public String transformNameForIos(String name){
    return name;
  }
}
