/*
 * Shows a bottom sheet where the user picks category filters, grade filters and one sort order for
 * an album, then hands the choices back when it closes. The starting selections come from the
 * fragment arguments in onCreateView, and the button listeners edit the two maps and the sort
 * string in place. Each click redraws its whole button group from that state, so the maps are the
 * only source of truth and the buttons only mirror them. On dismiss the state is pushed to
 * ViewAlbumActivity's companion setters and the host activity is asked to refresh.
 */
package com.lormedor.android.ui.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lormedor.android.R;
import com.lormedor.android.tools.Logger;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.Map;

/**
 * Bottom sheet dialog fragment; its views must exist before any update or reset method runs,
 * because those methods touch every button field without null checks.
 */
public class AlbumFilterFragment extends BottomSheetDialogFragment {

    private static final Logger LOGGER = new Logger();

    /**
     * Category buttons, bound in categoryHandler; the keys of selectedCategory match them one to
     * one.
     */
    MaterialButton cateAll;
    MaterialButton cateBasketball;
    MaterialButton cateFootball;
    MaterialButton cateHockey;
    MaterialButton cateBaseball;
    MaterialButton cateSoccer;
    MaterialButton cateRacing;

    /**
     * Grade buttons, bound in gradeFilterHandler and matched to the keys of selectedGradeFilter.
     */
    MaterialButton gradeAll;
    MaterialButton gradeRaw;
    MaterialButton gradePsa;
    MaterialButton gradeBgs;
    MaterialButton gradeCsg;
    MaterialButton gradeSgc;

    /**
     * Sorting buttons; exactly one of them is highlighted, chosen by the value of selectedSorting.
     */
    MaterialButton sortingDateAdded;
    MaterialButton sortingHighestFirst;
    MaterialButton sortingLowestFirst;

    View collectionView;

    /**
     * Category selection keyed by name; Map.of gives an immutable map, so it is copied into a
     * HashMap so entries can later be replaced. The handlers keep "all" true exactly when no other
     * key is true.
     */
    private HashMap<String, Boolean> selectedCategory = new HashMap<>(Map.of(
            "all", true,
            "basketball", false,
            "football", false,
            "hockey", false,
            "baseball", false,
            "soccer", false,
            "racing", false
    ));
    /**
     * Grade selection with the same "all" rule as selectedCategory, built the same way so it can
     * be changed in place.
     */
    private HashMap<String, Boolean> selectedGradeFilter = new HashMap<>(Map.of(
            "all", true,
            "raw", false,
            "psa", false,
            "bgs", false,
            "csg", false,
            "sgc", false
    ));
    /**
     * Sort key; the code only uses "date_added", "price_desc" and "price_asc", and the default is
     * "date_added".
     */
    private String selectedSorting = "date_added";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the dialog hosts it.
        final View view = inflater.inflate(R.layout.fragment_search_filter, container, false);

        // The argument maps replace the default maps, so the defaults above hold only until the
        // view is created; the bundle must carry "genreFilter", "gradeFilter" and "sortingFilter".
        this.selectedCategory = (HashMap<String, Boolean>) getArguments().getSerializable("genreFilter");
        this.selectedGradeFilter = (HashMap<String, Boolean>) getArguments().getSerializable("gradeFilter");
        // Any other sort value read here matches none of the branches in changeSortingUI, so no
        // sorting button is highlighted.
        this.selectedSorting = getArguments().getString("sortingFilter");


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the view exists, so getView() inside the listener setup can return it.
        setupBackPressListener();


        MaterialButton closeBtn = view.findViewById(R.id.close_search_filter);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing leads to onDismiss, which publishes whatever is currently selected.
                dismiss();
            }
        });

        MaterialButton clearFilterBtn = view.findViewById(R.id.clear_filter_button);
        clearFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear category
                for (Map.Entry k : selectedCategory.entrySet()) {
                    // Clear resets every category to false except "all", using
                    // entrySet().setValue, which needs no API level check, unlike the per-button
                    // handlers.
                    if ("all".equals(k.getKey())) {
                        k.setValue(true);
                    } else {
                        k.setValue(false);
                    }
                }
                // Repaint right after the state change so the category buttons match the reset
                // map.
                updateCategoryUI();

                // clear grade filter
                for (Map.Entry k : selectedGradeFilter.entrySet()) {
                    if ("all".equals(k.getKey())) {
                        k.setValue(true);
                    } else {
                        k.setValue(false);
                    }
                }
                // Grade filters get the same reset to "all" before their buttons are repainted.
                updateGradeFilterUI();

                // clear sorting
                selectedSorting = "date_added";
                // Clearing the sort returns to "date_added", so a later dismiss with no other
                // change counts as fully default in onDismiss.
                changeSortingUI();
            }
        });

        // handle the clickable button
        categoryHandler(view);
        // Must come after the category setup and before sorting only for readability; each handler
        // binds and paints its own group on its own.
        gradeFilterHandler(view);
        sortingHandler(view);

    }

    /**
     * Binds the category buttons, paints them from selectedCategory, then adds one toggle listener
     * per button. Every sport listener follows the same rule: selecting a sport clears "all", and
     * removing the last sport turns "all" back on.
     */
    private void categoryHandler(View view) {
        cateAll = view.findViewById(R.id.category_all);
        cateBasketball = view.findViewById(R.id.category_basketball);
        cateFootball = view.findViewById(R.id.category_football);
        cateHockey = view.findViewById(R.id.category_hockey);
        cateBaseball = view.findViewById(R.id.category_baseball);
        cateSoccer = view.findViewById(R.id.category_soccer);
        cateRacing = view.findViewById(R.id.category_racing);

        // The first paint happens here, before any click, so the sheet opens showing the argument
        // state.
        updateCategoryUI();

        cateAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state change runs only on API 24 (N) or later; on older releases the click
                // only repaints from the unchanged map.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (Map.Entry k : selectedCategory.entrySet()) {
                        if ("all".equals(k.getKey())) {
                            k.setValue(true);
                        } else {
                            k.setValue(false);
                        }
                    }
                }
                updateCategoryUI();
            }
        });

        cateBasketball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auto-unboxing of the stored Boolean decides between turning the sport off and
                // turning it on.
                if (selectedCategory.get("basketball")) {
                    // if it's already clicked
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Map.replace changes an existing key only, so the key set stays as it was
                        // built.
                        selectedCategory.replace("basketball", false);

                        boolean hasSelectedAnotherCate = false;
                        // Looks for any other sport still on; "all" is skipped so it cannot count
                        // as a selection. Example: with basketball and hockey on, turning off
                        // basketball finds hockey, so "all" stays false.
                        for (Map.Entry k : selectedCategory.entrySet()) {
                            if (!"all".equals(k.getKey())) {
                                if ((boolean) k.getValue()) {
                                    hasSelectedAnotherCate = true;
                                    break;
                                }
                            }
                        }

                        // No sport is left, so "all" is set again and the invariant holds; for
                        // example, turning off the only selected sport returns the group to "all".
                        if (! hasSelectedAnotherCate) {
                            selectedCategory.replace("all", true);
                        }
                    }

                } else {
                    // not selected yet => select it and deselect "all"
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Selecting a sport always clears "all", even when other sports are
                        // already on.
                        selectedCategory.replace("basketball", true);
                        selectedCategory.replace("all", false);
                    }
                }

                // The full group is repainted, not just this button, because "all" may have
                // changed too.
                updateCategoryUI();
            }
        });

        // Football toggle with the same select, deselect and fall-back-to-"all" steps as
        // basketball.
        cateFootball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategory.get("football")) {
                    // if it's already clicked
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedCategory.replace("football", false);

                        boolean hasSelectedAnotherCate = false;
                        for (Map.Entry k : selectedCategory.entrySet()) {
                            if (!"all".equals(k.getKey())) {
                                if ((boolean) k.getValue()) {
                                    hasSelectedAnotherCate = true;
                                    break;
                                }
                            }
                        }

                        if (! hasSelectedAnotherCate) {
                            selectedCategory.replace("all", true);
                        }
                    }

                } else {
                    // not selected yet => select it and deselect "all"
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedCategory.replace("football", true);
                        selectedCategory.replace("all", false);
                    }
                }

                updateCategoryUI();
            }
        });

        // Hockey toggle following the same rule, keyed by "hockey".
        cateHockey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategory.get("hockey")) {
                    // if it's already clicked
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedCategory.replace("hockey", false);

                        boolean hasSelectedAnotherCate = false;
                        for (Map.Entry k : selectedCategory.entrySet()) {
                            if (!"all".equals(k.getKey())) {
                                if ((boolean) k.getValue()) {
                                    hasSelectedAnotherCate = true;
                                    break;
                                }
                            }
                        }

                        if (! hasSelectedAnotherCate) {
                            selectedCategory.replace("all", true);
                        }
                    }

                } else {
                    // not selected yet => select it and deselect "all"
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedCategory.replace("hockey", true);
                        selectedCategory.replace("all", false);
                    }
                }

                updateCategoryUI();
            }
        });

        // Baseball toggle following the same rule, keyed by "baseball".
        cateBaseball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategory.get("baseball")) {
                    // if it's already clicked
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedCategory.replace("baseball", false);

                        boolean hasSelectedAnotherCate = false;
                        for (Map.Entry k : selectedCategory.entrySet()) {
                            if (!"all".equals(k.getKey())) {
                                if ((boolean) k.getValue()) {
                                    hasSelectedAnotherCate = true;
                                    break;
                                }
                            }
                        }

                        if (! hasSelectedAnotherCate) {
                            selectedCategory.replace("all", true);
                        }
                    }

                } else {
                    // not selected yet => select it and deselect "all"
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedCategory.replace("baseball", true);
                        selectedCategory.replace("all", false);
                    }

                }

                updateCategoryUI();
            }
        });

        // Soccer toggle following the same rule, keyed by "soccer".
        cateSoccer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategory.get("soccer")) {
                    // if it's already clicked
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedCategory.replace("soccer", false);

                        boolean hasSelectedAnotherCate = false;
                        for (Map.Entry k : selectedCategory.entrySet()) {
                            if (!"all".equals(k.getKey())) {
                                if ((boolean) k.getValue()) {
                                    hasSelectedAnotherCate = true;
                                    break;
                                }
                            }
                        }

                        if (! hasSelectedAnotherCate) {
                            selectedCategory.replace("all", true);
                        }
                    }

                } else {
                    // not selected yet => select it and deselect "all"
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedCategory.replace("soccer", true);
                        selectedCategory.replace("all", false);
                    }
                }

                updateCategoryUI();
            }
        });

        // Racing toggle following the same rule, keyed by "racing".
        cateRacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategory.get("racing")) {
                    // if it's already clicked
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedCategory.replace("racing", false);

                        boolean hasSelectedAnotherCate = false;
                        for (Map.Entry k : selectedCategory.entrySet()) {
                            if (!"all".equals(k.getKey())) {
                                if ((boolean) k.getValue()) {
                                    hasSelectedAnotherCate = true;
                                    break;
                                }
                            }
                        }

                        if (! hasSelectedAnotherCate) {
                            selectedCategory.replace("all", true);
                        }
                    }

                } else {
                    // not selected yet => select it and deselect "all"
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedCategory.replace("racing", true);
                        selectedCategory.replace("all", false);
                    }
                }

                updateCategoryUI();
            }
        });

    }


    /**
     * Binds the grade buttons and adds the same multi-select toggles as the categories, working on
     * selectedGradeFilter.
     */
    private void gradeFilterHandler(View view) {
        gradeAll = view.findViewById(R.id.grade_all);
        gradeRaw = view.findViewById(R.id.grade_raw);
        gradePsa = view.findViewById(R.id.grade_psa);
        gradeBgs = view.findViewById(R.id.grade_bgs);
        gradeCsg = view.findViewById(R.id.grade_csg);
        gradeSgc = view.findViewById(R.id.grade_sgc);

        // The initial paint shows the grade state taken from the arguments.
        updateGradeFilterUI();

        gradeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing "all" sets it true and every grade false; like the category handlers,
                // it changes state only on API 24 or later.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (Map.Entry k : selectedGradeFilter.entrySet()) {
                        if ("all".equals(k.getKey())) {
                            k.setValue(true);
                        } else {
                            k.setValue(false);
                        }
                    }
                }
                updateGradeFilterUI();
            }
        });

        gradeRaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raw toggle: if it is on, turn it off and maybe restore "all"; if it is off, turn
                // it on and clear "all".
                if (selectedGradeFilter.get("raw")) {
                    // if it's already clicked
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedGradeFilter.replace("raw", false);

                        // The flag keeps its category-style name but scans grade keys here,
                        // ignoring "all".
                        boolean hasSelectedAnotherCate = false;
                        for (Map.Entry k : selectedGradeFilter.entrySet()) {
                            if (!"all".equals(k.getKey())) {
                                if ((boolean) k.getValue()) {
                                    hasSelectedAnotherCate = true;
                                    break;
                                }
                            }
                        }

                        // With no grade left selected, "all" is turned back on so the group is
                        // never empty.
                        if (! hasSelectedAnotherCate) {
                            selectedGradeFilter.replace("all", true);
                        }
                    }

                } else {
                    // not selected yet => select it and deselect "all"
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Turning a grade on always clears "all".
                        selectedGradeFilter.replace("raw", true);
                        selectedGradeFilter.replace("all", false);
                    }
                }

                updateGradeFilterUI();
            }
        });

        // PSA toggle with the same steps, keyed by "psa".
        gradePsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGradeFilter.get("psa")) {
                    // if it's already clicked
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedGradeFilter.replace("psa", false);

                        boolean hasSelectedAnotherCate = false;
                        for (Map.Entry k : selectedGradeFilter.entrySet()) {
                            if (!"all".equals(k.getKey())) {
                                if ((boolean) k.getValue()) {
                                    hasSelectedAnotherCate = true;
                                    break;
                                }
                            }
                        }

                        if (! hasSelectedAnotherCate) {
                            selectedGradeFilter.replace("all", true);
                        }
                    }

                } else {
                    // not selected yet => select it and deselect "all"
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedGradeFilter.replace("psa", true);
                        selectedGradeFilter.replace("all", false);
                    }
                }

                updateGradeFilterUI();
            }
        });

        // BGS toggle with the same steps, keyed by "bgs".
        gradeBgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGradeFilter.get("bgs")) {
                    // if it's already clicked
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedGradeFilter.replace("bgs", false);

                        boolean hasSelectedAnotherCate = false;
                        for (Map.Entry k : selectedGradeFilter.entrySet()) {
                            if (!"all".equals(k.getKey())) {
                                if ((boolean) k.getValue()) {
                                    hasSelectedAnotherCate = true;
                                    break;
                                }
                            }
                        }

                        if (! hasSelectedAnotherCate) {
                            selectedGradeFilter.replace("all", true);
                        }
                    }

                } else {
                    // not selected yet => select it and deselect "all"
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedGradeFilter.replace("bgs", true);
                        selectedGradeFilter.replace("all", false);
                    }
                }

                updateGradeFilterUI();
            }
        });

        // CSG toggle with the same steps, keyed by "csg".
        gradeCsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGradeFilter.get("csg")) {
                    // if it's already clicked
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedGradeFilter.replace("csg", false);

                        boolean hasSelectedAnotherCate = false;
                        for (Map.Entry k : selectedGradeFilter.entrySet()) {
                            if (!"all".equals(k.getKey())) {
                                if ((boolean) k.getValue()) {
                                    hasSelectedAnotherCate = true;
                                    break;
                                }
                            }
                        }

                        if (! hasSelectedAnotherCate) {
                            selectedGradeFilter.replace("all", true);
                        }
                    }

                } else {
                    // not selected yet => select it and deselect "all"
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedGradeFilter.replace("csg", true);
                        selectedGradeFilter.replace("all", false);
                    }
                }

                updateGradeFilterUI();
            }
        });

        // SGC toggle with the same steps, keyed by "sgc".
        gradeSgc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGradeFilter.get("sgc")) {
                    // if it's already clicked
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedGradeFilter.replace("sgc", false);

                        boolean hasSelectedAnotherCate = false;
                        for (Map.Entry k : selectedGradeFilter.entrySet()) {
                            if (!"all".equals(k.getKey())) {
                                if ((boolean) k.getValue()) {
                                    hasSelectedAnotherCate = true;
                                    break;
                                }
                            }
                        }

                        if (! hasSelectedAnotherCate) {
                            selectedGradeFilter.replace("all", true);
                        }
                    }

                } else {
                    // not selected yet => select it and deselect "all"
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedGradeFilter.replace("sgc", true);
                        selectedGradeFilter.replace("all", false);
                    }
                }

                updateGradeFilterUI();
            }
        });
    }

    /**
     * Single choice: each button overwrites selectedSorting and repaints, so the last click wins
     * and nothing needs to be deselected by hand.
     */
    private void sortingHandler(View view) {
        sortingDateAdded = view.findViewById(R.id.sorting_date_added);
        sortingHighestFirst = view.findViewById(R.id.sorting_highest_price_first);
        sortingLowestFirst = view.findViewById(R.id.sorting_lowest_price_first);

        // Shows the sort value passed in the arguments before any click.
        changeSortingUI();

        sortingDateAdded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the default order, which is also restored by the clear button.
                selectedSorting = "date_added";
                changeSortingUI();
            }
        });

        sortingHighestFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored key for highest price first.
                selectedSorting = "price_desc";
                changeSortingUI();
            }
        });

        sortingLowestFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored key for lowest price first.
                selectedSorting = "price_asc";
                changeSortingUI();
            }
        });
    }

    /**
     * Clears every category highlight and then applies it again from selectedCategory.
     */
    private void updateCategoryUI() {
        // Resetting first means a button turned off since the last paint loses its highlight.
        resetCategoryUI();

        // When "all" is on, only that button is highlighted and the sport flags are not read.
        if (selectedCategory.get("all")){
            cateAll.setTextColor(getResources().getColor(R.color.tfe_color_accent));
            cateAll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
        }else{
            // basketball
            if (selectedCategory.get("basketball")) {
                // The sport buttons are highlighted by icon tint rather than text color.
                cateBasketball.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_accent)));
                cateBasketball.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
            }

            // football
            if (selectedCategory.get("football")) {
                cateFootball.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_accent)));
                cateFootball.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
            }

            // hockey
            if (selectedCategory.get("hockey")) {
                cateHockey.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_accent)));
                cateHockey.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
            }

            // baseball
            if (selectedCategory.get("baseball")) {
                cateBaseball.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_accent)));
                cateBaseball.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
            }

            // soccer
            if (selectedCategory.get("soccer")) {
                cateSoccer.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_accent)));
                cateSoccer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
            }

            // racing
            if (selectedCategory.get("racing")) {
                // Racing is highlighted by text color, as in resetCategoryUI, which resets it the
                // same way.
                cateRacing.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                cateRacing.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
            }
        }
    }

    /**
     * Grade repaint: reset every button, then highlight either "all" alone or each selected grade
     * by text color.
     */
    private void updateGradeFilterUI() {
        // Without this reset, deselected grades would keep their accent color.
        resetGradeFilterUI();

        // Individual grades are checked only when "all" is off, which the handlers guarantee means
        // at least one grade is on.
        if (selectedGradeFilter.get("all")){
            gradeAll.setTextColor(getResources().getColor(R.color.tfe_color_accent));
            gradeAll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
        }else{
            // raw
            if (selectedGradeFilter.get("raw")) {
                gradeRaw.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                gradeRaw.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
            }

            // psa
            if (selectedGradeFilter.get("psa")) {
                gradePsa.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                gradePsa.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
            }

            // bgs
            if (selectedGradeFilter.get("bgs")) {
                gradeBgs.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                gradeBgs.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
            }

            // csg
            if (selectedGradeFilter.get("csg")) {
                gradeCsg.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                gradeCsg.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
            }

            // sgc
            if (selectedGradeFilter.get("sgc")) {
                gradeSgc.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                gradeSgc.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
            }

        }

    }

    /**
     * Highlights the one button that matches selectedSorting after clearing all three.
     */
    private void changeSortingUI() {

        // Clears the previous choice so only one sort button stays accented.
        resetSortingUI();

        // 1. Date Added
        if (selectedSorting.equals("date_added")) {
            sortingDateAdded.setTextColor(getResources().getColor(R.color.tfe_color_accent));
            sortingDateAdded.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
        }

        // 2. Highest Price First (price_desc)
        else if (selectedSorting.equals("price_desc")) {
            // price_desc means highest price first.
            sortingHighestFirst.setTextColor(getResources().getColor(R.color.tfe_color_accent));
            sortingHighestFirst.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
        }

        // 3. Lowest Price First (price_asc)
        else if (selectedSorting.equals("price_asc")) {
            // price_asc means lowest price first; any other value leaves no sort button
            // highlighted.
            sortingLowestFirst.setTextColor(getResources().getColor(R.color.tfe_color_accent));
            sortingLowestFirst.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
        }
    }


    /**
     * Unselected look: primary color on text or icon and a transparent background tint for every
     * category button.
     */
    private void resetCategoryUI() {
        cateAll.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        cateAll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        // Icon tint is reset here to match the icon-tint highlight used in updateCategoryUI.
        cateBasketball.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_primary)));
        cateBasketball.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        cateFootball.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_primary)));
        cateFootball.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        cateHockey.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_primary)));
        cateHockey.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        cateBaseball.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_primary)));
        cateBaseball.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        cateSoccer.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_primary)));
        cateSoccer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        // Racing's text color is reset, matching how it is highlighted.
        cateRacing.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        cateRacing.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));
    }

    /**
     * Returns every grade button to primary text color with a transparent background.
     */
    private void resetGradeFilterUI() {
        gradeAll.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        gradeAll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        gradeRaw.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        gradeRaw.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        gradePsa.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        gradePsa.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        gradeBgs.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        gradeBgs.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        gradeCsg.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        gradeCsg.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        gradeSgc.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        gradeSgc.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));
    }

    /**
     * Returns all three sorting buttons to the unselected style.
     */
    private void resetSortingUI() {
        // 1. Date Added
        sortingDateAdded.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        sortingDateAdded.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        // 2. Highest Price First
        sortingHighestFirst.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        sortingHighestFirst.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        // 3. Lowest Price First
        sortingLowestFirst.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        sortingLowestFirst.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));
    }


    /**
     * Publishes the selection and asks the host to reload. The host is chosen by how far the
     * filters are from the defaults.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The companion setters run here, before the refreshUI call below reloads the album with
        // them; any exception they throw is printed and otherwise ignored.
        new Runnable() {
            @Override
            public void run() {
                try  {
                    // The same map objects this sheet edited are passed on, not new ones built
                    // here.
                    ViewAlbumActivity.Companion.setGenreFilter(selectedCategory);
                    ViewAlbumActivity.Companion.setGradeFilter(selectedGradeFilter);
                    ViewAlbumActivity.Companion.setSortingFilter(selectedSorting);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }.run();

        // The refresh is requested only when the host activity is a ViewAlbumActivity; for any
        // other host only the setters run.
        if (getActivity() instanceof ViewAlbumActivity){
            // Fully default state (all categories, all grades, date_added) asks for "resume"; any
            // other combination asks for "refreshUIByFilter".
            if (
                    selectedCategory.get("all") &&
                            selectedGradeFilter.get("all") &&
                            selectedSorting.equals("date_added")
            ) {
                ((ViewAlbumActivity)getActivity()).refreshUI("resume");
            }else {
                ((ViewAlbumActivity)getActivity()).refreshUI("refreshUIByFilter");
            }
        }

    }

    /**
     * Wraps the base dialog so that, once shown, it can be closed by an outside touch and opened
     * at a fixed tall height.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The sheet's container exists only after the dialog is shown, so sizing is done in the
        // show listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;

                // Make the dialog cancelable when touched outside
                dialog.setCanceledOnTouchOutside(true);
                // Both the dialog and the fragment are marked cancelable, so an outside touch or
                // cancel closes the sheet.
                setCancelable(true);

                // Sizes and expands the sheet now that its container can be found.
                setupRatio(bottomSheetDialog);
            }
        });

        return dialog;
    }

    /**
     * Gives the bottom sheet container a fixed height and opens it fully expanded.
     */
    private void setupRatio(BottomSheetDialog bottomSheetDialog) {
        // design_bottom_sheet is the container the material BottomSheetDialog uses for its
        // content.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.lormedor.android.R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        // Changing the height alone does not resize the view; it takes effect only when the params
        // are set again on the next line.
        layoutParams.height = getBottomSheetDialogDefaultHeight();
        bottomSheet.setLayoutParams(layoutParams);

        // Expanded state opens the sheet at its full height instead of the collapsed peek height.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * 96 percent of the window height in integer math, multiplying before dividing. Example: 2001
     * px gives 2001*96 = 192096, then /100 = 1920.
     */
    private int getBottomSheetDialogDefaultHeight() {
        return getWindowHeight() * 96 / 100;
    }

    /**
     * Reads the display height in pixels, using the hosting activity's window manager.
     */
    private int getWindowHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // heightPixels is the height of the default display as filled in by getMetrics.
        return displayMetrics.heightPixels;
    }

    /**
     * Makes the fragment view take key events so Back closes the sheet.
     */
    private void setupBackPressListener() {
        // Guarded so nothing happens if the fragment has no view yet.
        if (getView() != null) {

            // Focus the view
            getView().setFocusableInTouchMode(true);
            // The view needs focus to receive key events, so focus is requested after making it
            // focusable in touch mode.
            getView().requestFocus();

            // Handle key presses
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Handle the back button press
                        dismissAllowingStateLoss();
                        // Returning true consumes the Back key once the dismiss has been
                        // requested, and the dismiss allows state loss.
                        return true;
                    }
                    // Other keys are not handled here and go on to the usual dispatch.
                    return false;
                }
            });

        }
    }

}
