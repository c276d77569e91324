/*
 * Shows a bottom-sheet dialog where the user picks card categories, grading companies and a sort
 * order, then hands those choices to CollectionActivity when the sheet closes. The starting
 * selections come from the fragment arguments in onCreateView. The three handlers bind the buttons
 * and attach toggle listeners, and each tap edits the shared selection fields. After every edit a
 * changeXUI method repaints its whole button group from those fields. onDismiss writes the fields
 * to CollectionActivity's companion setters and asks the host activity to refresh, while
 * onCreateDialog sizes the sheet to 96% of the window.
 */
package com.lormedor.android.ui.collection;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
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

import java.util.ArrayList;
import java.util.List;

/**
 * An empty category or grade list means no filter for that group, which is shown as the "All"
 * button being highlighted.
 */
public class SearchFilterFragment extends BottomSheetDialogFragment {

    // region logger
    private static final Logger LOGGER = new Logger();
    // endregion

    // region Variables

    // for Filter Category
    MaterialButton cateAll, cateBasketball, cateFootball, cateHockey, cateBaseball, cateSoccer, cateRacing;
    /**
     * Holds the chosen category labels, such as "Basketball", and is edited in place by the
     * toggles and the clear button. Before onDismiss it must be an ArrayList, because onDismiss
     * casts it to one.
     */
    private List<String> selectedCategory = new ArrayList<>();

    // for Grade Filter
    MaterialButton gradeAll, gradeRaw, gradePsa, gradeBgs, gradeCsg, gradeSgc;
    /**
     * Holds lower-case grade keys ("raw", "psa", "bgs", "csg", "sgc"), and the same mutability and
     * ArrayList rules apply as for the category list.
     */
    private List<String> selectedGradeFilter = new ArrayList<>();

    // for sorting filter
    MaterialButton sortingDateAdded, sortingHighestFirst, sortingLowestFirst;
    /**
     * Exactly one sort key is active at a time: "date_added", "price_desc" or "price_asc". A key
     * outside these three leaves every sorting button unhighlighted.
     */
    private String selectedSorting = "date_added";

    // members
    View collectionView;

    // endregion

    // region Overrides

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root inflated here is the sheet's content and is the view later passed to
        // onViewCreated and returned by getView().
        View root = inflater.inflate(R.layout.fragment_search_filter, container, false);
        collectionView = inflater.inflate(R.layout.activity_collection_recycler, container, false);

        // region get filtered data
        selectedCategory = (List<String>) getArguments().getSerializable("genreFilter");
        // The arguments must carry "genreFilter" and "gradeFilter" as modifiable List<String>
        // values, because they replace the empty defaults and are then mutated by the toggle
        // listeners.
        selectedGradeFilter = (List<String>) getArguments().getSerializable("gradeFilter");
        // This string must be non-null, since changeSortingUI calls equals on it when
        // sortingHandler first paints the group.
        selectedSorting = getArguments().getString("sortingFilter");
        // endregion

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view already exists here, so setupBackPressListener can reach it through getView().
        // If getView() were null, no back-key listener would be attached.
        super.onViewCreated(view, savedInstanceState);
        setupBackPressListener();

        // region close filter dialog
        MaterialButton close = view.findViewById(R.id.close_search_filter);
        // Closing goes through dismiss(), so onDismiss still runs and the current selections are
        // pushed to the activity.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFilterFragment.this.dismiss();
            }
        });
        // endregion

        // region clear button
        MaterialButton clearFilter = view.findViewById(R.id.clear_filter_button);
        // Resets all three groups to their defaults of no category filter, no grade filter and
        // date-added sorting. Each group is repainted straight away, and nothing is sent until the
        // sheet is dismissed.
        clearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear category
                selectedCategory.clear();
                // The button fields read by changeCategoryUI are set in categoryHandler, which
                // runs when the view is created, so they are set before any click can reach this
                // listener.
                changeCategoryUI();

                // clear grade filter
                selectedGradeFilter.clear();
                changeGradeFilterUI();

                // clear sorting
                selectedSorting = "date_added";
                // After the clear, "All" is highlighted in both filter groups and "date_added" in
                // the sorting group.
                changeSortingUI();
            }
        });
        // endregion

        categoryHandler(view);
        // Each handler must run before its group's buttons are used, because it assigns the button
        // fields that the changeXUI and resetXUI methods read.
        gradeFilterHandler(view);
        sortingHandler(view);
    }

    // endregion

    // region FUNCTIONS

    // region categoryHandler() --> to handle category filter UI
    private void categoryHandler(View view) {
        // Each findViewById must find its button in fragment_search_filter, or the later
        // setIconTint, setTextColor and listener calls would hit a null field.
        cateAll = view.findViewById(R.id.category_all);
        cateBasketball = view.findViewById(R.id.category_basketball);
        cateFootball = view.findViewById(R.id.category_football);
        cateHockey = view.findViewById(R.id.category_hockey);
        cateBaseball = view.findViewById(R.id.category_baseball);
        cateSoccer = view.findViewById(R.id.category_soccer);
        cateRacing = view.findViewById(R.id.category_racing);

        // Paints the selections that came from the arguments before any listener exists. For
        // example, ["Hockey"] arrives with only the Hockey button highlighted.
        changeCategoryUI();

        // "All" does not add anything to the list. Emptying the list is how the fragment records
        // "all categories".
        cateAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedCategory.clear();
                changeCategoryUI();
            }
        });

        // Each sport button toggles its label: the label is added when missing and removed when
        // present. Because of this check, taps alone never put the same label in the list twice.
        cateBasketball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels are case-sensitive and must match the strings changeCategoryUI
                // compares against, for example "Basketball" and not "basketball".
                if (selectedCategory.contains("Basketball")) {
                    selectedCategory.remove("Basketball");
                } else {
                    selectedCategory.add("Basketball");
                }
                changeCategoryUI();
            }
        });

        cateFootball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategory.contains("Football")) {
                    selectedCategory.remove("Football");
                } else {
                    selectedCategory.add("Football");
                }
                changeCategoryUI();
            }
        });

        cateHockey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategory.contains("Hockey")) {
                    selectedCategory.remove("Hockey");
                } else {
                    selectedCategory.add("Hockey");
                }
                changeCategoryUI();
            }
        });

        cateBaseball.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategory.contains("Baseball")) {
                    selectedCategory.remove("Baseball");
                } else {
                    selectedCategory.add("Baseball");
                }
                changeCategoryUI();
            }
        });

        cateSoccer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategory.contains("Soccer")) {
                    selectedCategory.remove("Soccer");
                } else {
                    selectedCategory.add("Soccer");
                }
                changeCategoryUI();
            }
        });

        cateRacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCategory.contains("Racing")) {
                    selectedCategory.remove("Racing");
                } else {
                    selectedCategory.add("Racing");
                }
                changeCategoryUI();
            }
        });
    }
    // endregion

    // region gradeFilterHandler() --> to handle grade filter UI
    private void gradeFilterHandler(View view) {
        // Binds the grade buttons, which must all be present in the layout for the same reasons as
        // the category buttons.
        gradeAll = view.findViewById(R.id.grade_all);
        gradeRaw = view.findViewById(R.id.grade_raw);
        gradePsa = view.findViewById(R.id.grade_psa);
        gradeBgs = view.findViewById(R.id.grade_bgs);
        gradeCsg = view.findViewById(R.id.grade_csg);
        gradeSgc = view.findViewById(R.id.grade_sgc);

        // Paints the grade selections from the arguments. An empty list highlights "All".
        changeGradeFilterUI();

        // Clearing the list is how "all grades" is stored, the same rule as for "All" in the
        // category group.
        gradeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedGradeFilter.clear();
                changeGradeFilterUI();
            }
        });

        gradeRaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same add-or-remove toggle as the category buttons, using the lower-case keys
                // matched in changeGradeFilterUI.
                if (selectedGradeFilter.contains("raw")) {
                    selectedGradeFilter.remove("raw");
                } else {
                    selectedGradeFilter.add("raw");
                }
                changeGradeFilterUI();
            }
        });

        gradePsa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGradeFilter.contains("psa")) {
                    selectedGradeFilter.remove("psa");
                } else {
                    selectedGradeFilter.add("psa");
                }
                changeGradeFilterUI();
            }
        });

        gradeBgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGradeFilter.contains("bgs")) {
                    selectedGradeFilter.remove("bgs");
                } else {
                    selectedGradeFilter.add("bgs");
                }
                changeGradeFilterUI();
            }
        });

        gradeCsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGradeFilter.contains("csg")) {
                    selectedGradeFilter.remove("csg");
                } else {
                    selectedGradeFilter.add("csg");
                }
                changeGradeFilterUI();
            }
        });

        gradeSgc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGradeFilter.contains("sgc")) {
                    selectedGradeFilter.remove("sgc");
                } else {
                    selectedGradeFilter.add("sgc");
                }
                changeGradeFilterUI();
            }
        });
    }
    // endregion

    // region sortingHandler() --> to handle sorting UI
    private void sortingHandler(View view) {
        // Binds the three sorting buttons. Unlike the filters, only one of them is ever
        // highlighted.
        sortingDateAdded = view.findViewById(R.id.sorting_date_added);
        sortingHighestFirst = view.findViewById(R.id.sorting_highest_price_first);
        sortingLowestFirst = view.findViewById(R.id.sorting_lowest_price_first);

        // Highlights the sort key received from the arguments. An unrecognised key leaves all
        // three buttons plain.
        changeSortingUI();

        // Each sorting button overwrites the single key instead of toggling, so tapping the active
        // option again keeps it selected.
        sortingDateAdded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSorting = "date_added";
                changeSortingUI();
            }
        });

        sortingHighestFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "price_desc" means highest price first and "price_asc" lowest first, matching
                // the buttons they are attached to.
                selectedSorting = "price_desc";
                changeSortingUI();
            }
        });

        sortingLowestFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedSorting = "price_asc";
                changeSortingUI();
            }
        });
    }
    // endregion

    // region FILTER UI FUNCTIONS

    // region A) Category Filter UI
    private void changeCategoryUI() {
        // Repaints from scratch: every button is first set to the plain style, then only the
        // current selections are highlighted. Without the reset, a deselected button would keep
        // its highlight.
        resetCategoryUI();

        // With two selections such as ["Soccer", "Hockey"], the loop highlights Soccer and Hockey,
        // and "All" stays plain because it is only highlighted when the list is empty.
        if (selectedCategory.size() > 0) {
            for (int i = 0; i < selectedCategory.size(); i++) {
                // Selections that match none of these labels are skipped without error and
                // highlight nothing.
                if (selectedCategory.get(i).equals("Basketball")) {
                    cateBasketball.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_accent)));
                    cateBasketball.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
                } else if (selectedCategory.get(i).equals("Football")) {
                    cateFootball.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_accent)));
                    cateFootball.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
                } else if (selectedCategory.get(i).equals("Hockey")) {
                    cateHockey.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_accent)));
                    cateHockey.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
                } else if (selectedCategory.get(i).equals("Baseball")) {
                    cateBaseball.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_accent)));
                    cateBaseball.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
                } else if (selectedCategory.get(i).equals("Soccer")) {
                    cateSoccer.setIconTint(ColorStateList.valueOf(getResources().getColor(R.color.tfe_color_accent)));
                    cateSoccer.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
                } else if (selectedCategory.get(i).equals("Racing")) {
                    // Racing and "All" are highlighted through their text color, while the other
                    // category buttons use their icon tint. resetCategoryUI uses the same split,
                    // so the two methods must stay in step.
                    cateRacing.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                    cateRacing.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
                }
            }
        } else {
            // An empty list is the "All" state, so only the "All" button gets the accent text and
            // dark background.
            cateAll.setTextColor(getResources().getColor(R.color.tfe_color_accent));
            cateAll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
        }
    }
    // endregion

    // region B) Grade Filter UI
    private void changeGradeFilterUI() {
        // Works the same way as changeCategoryUI, except that every grade button is highlighted
        // through its text color.
        resetGradeFilterUI();

        // For ["psa", "bgs"], the PSA and BGS buttons are highlighted and "All" stays plain.
        if (selectedGradeFilter.size() > 0) {
            for (int i = 0; i < selectedGradeFilter.size(); i++) {
                if (selectedGradeFilter.get(i).equals("raw")) {
                    gradeRaw.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                    gradeRaw.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
                } else if (selectedGradeFilter.get(i).equals("psa")) {
                    gradePsa.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                    gradePsa.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
                } else if (selectedGradeFilter.get(i).equals("bgs")) {
                    gradeBgs.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                    gradeBgs.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
                } else if (selectedGradeFilter.get(i).equals("csg")) {
                    gradeCsg.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                    gradeCsg.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
                } else if (selectedGradeFilter.get(i).equals("sgc")) {
                    gradeSgc.setTextColor(getResources().getColor(R.color.tfe_color_accent));
                    gradeSgc.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
                }
            }
        } else {
            gradeAll.setTextColor(getResources().getColor(R.color.tfe_color_accent));
            gradeAll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
        }
    }
    // endregion

    // region changeSortingUI --> for sorting filter UI
    private void changeSortingUI() {
        // The keys are compared in order, and at most one branch can match because selectedSorting
        // holds a single value.
        resetSortingUI();

        // Calling equals on selectedSorting means the field must never be null when this method
        // runs.
        if (selectedSorting.equals("date_added")) {
            sortingDateAdded.setTextColor(getResources().getColor(R.color.tfe_color_accent));
            sortingDateAdded.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
        } else if (selectedSorting.equals("price_desc")) {
            sortingHighestFirst.setTextColor(getResources().getColor(R.color.tfe_color_accent));
            sortingHighestFirst.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
        } else if (selectedSorting.equals("price_asc")) {
            sortingLowestFirst.setTextColor(getResources().getColor(R.color.tfe_color_accent));
            sortingLowestFirst.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.csh_gray_black)));
        }
    }
    // endregion

    // endregion

    // region FILTER UI RESETTING FUNCTIONS

    // region resetCategoryUI
    private void resetCategoryUI() {
        // Gives every category button the primary color and a transparent background, which is the
        // unselected look that changeCategoryUI builds on.
        cateAll.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        cateAll.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        // The sport buttons are reset through their icon tint, matching the property that
        // changeCategoryUI sets for them.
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

        // Racing is reset through its text color, matching how changeCategoryUI highlights it.
        cateRacing.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        cateRacing.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));
    }
    // endregion

    // region resetGradeFilterUI
    private void resetGradeFilterUI() {
        // Gives all six grade buttons the unselected look: primary text color and transparent
        // background.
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
    // endregion

    // region resetSortingUI
    private void resetSortingUI() {
        // Gives all three sorting buttons the unselected look before changeSortingUI highlights
        // the active one.
        sortingDateAdded.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        sortingDateAdded.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        sortingHighestFirst.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        sortingHighestFirst.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));

        sortingLowestFirst.setTextColor(getResources().getColor(R.color.tfe_color_primary));
        sortingLowestFirst.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tfe_transparent)));
    }
    // endregion

    // endregion

    // region onDismiss() --> Overridden
    @Override
    public void onDismiss(DialogInterface dialog) {
        // This runs on every dismissal: the close button, the back key, a tap outside the sheet or
        // a swipe down. So the latest selections are always handed over.
        super.onDismiss(dialog);

        // The companion setters run here, before the refreshUI call below reloads the list with
        // them.
        new Runnable() {
            @Override
            public void run() {
                try {
                    // These casts require ArrayList instances. Any other List type throws
                    // ClassCastException, which is caught below.
                    CollectionActivity.Companion.setGenreFilter((ArrayList<String>) selectedCategory);
                    CollectionActivity.Companion.setGradeFilter((ArrayList<String>) selectedGradeFilter);
                    CollectionActivity.Companion.setSortingFilter(selectedSorting);
                } catch (Exception e) {
                    // If a setter or cast fails, the exception is only printed and the activity
                    // keeps its previous filters.
                    e.printStackTrace();
                }
            }
        }.run();

        // A refresh is requested only when the host is a CollectionActivity. Under any other host
        // the selections are still passed to the companion, but no refresh is asked for.
        if (getActivity() instanceof CollectionActivity) {
            ((CollectionActivity) getActivity()).refreshUI("refreshUIByFilter");
        }

    }
    // endregion

    // region onCreateDialog()  --> Overridden
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment builds a BottomSheetDialog here. The sizing is deferred to the
        // show listener because the sheet's container view is only laid out once the dialog is
        // shown.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This runs each time the dialog is shown, so the height and the expanded state are
        // applied again on every show.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // This cast is valid because the dialog comes from BottomSheetDialogFragment's
                // onCreateDialog.
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // Together with setCancelable, this lets a tap outside the sheet close it, which
                // leads to onDismiss.
                d.setCanceledOnTouchOutside(true);
                setCancelable(true);
                // The sheet is sized only here, after it is shown, so that design_bottom_sheet can
                // be found.
                setupRatio(d);
            }
        });

        return dialog;
    }

    @SuppressWarnings("ConstantConditions")
    private void setupRatio(BottomSheetDialog bottomSheetDialog) {
        // design_bottom_sheet is the Material library's container for the sheet content. The
        // ConstantConditions suppression covers the call made on this lookup's result without a
        // null check.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.lormedor.android.R.id.design_bottom_sheet);
        // The behavior is taken from that container so the sheet's state can be set directly
        // below.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getBottomSheetDialogDefaultHeight();
        // Setting an explicit pixel height makes the sheet occupy a fixed share of the window
        // instead of wrapping its content.
        layoutParams.height = windowHeight;
        bottomSheet.setLayoutParams(layoutParams);
        // Without this, the sheet could open collapsed at its peek height. Expanding it shows the
        // full 96%-tall sheet at once.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // Sheet takes 96% of the window height
    private int getBottomSheetDialogDefaultHeight() {
        // Multiplying before dividing keeps precision in integer arithmetic. For example, 2340 px
        // gives 2340 * 96 = 224640, and 224640 / 100 = 2246, with the .4 truncated.
        return getWindowHeight() * 96 / 100;
    }

    /**
     * getContext() must be an Activity, because the cast would fail for any other Context.
     */
    private int getWindowHeight() {
        // Window height in pixels
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // heightPixels is the display height reported by the default display's metrics, in pixels.
        return displayMetrics.heightPixels;
    }
    // endregion

    // endregion

    // region setupBackPressListener()
    private void setupBackPressListener() {
        // If there is no view yet, the method does nothing and back presses fall back to the
        // dialog's own handling.
        if (getView() != null) {
            // The view must be focusable and focused, or key events never reach the OnKeyListener
            // set below.
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();

            // The listener checks only the key code and not the event action, so it reacts to
            // every back-key event it receives.
            getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // dismissAllowingStateLoss lets the sheet close even when the fragment
                        // state may already have been saved. onDismiss still runs, so the
                        // selections are handed over.
                        dismissAllowingStateLoss();
                        return true;
                    } else {
                        // Returning false for other keys leaves them unconsumed, so normal
                        // handling continues.
                        return false;
                    }
                }
            });
        }
    }
    // endregion

}
