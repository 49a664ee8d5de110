/*
 * Maps layout resource ids and root-view tags to the matching ViewDataBinding classes for 22
 * layouts, and maps tags and binding variable ids back to layout ids and names. getDataBinder
 * first turns a resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the binding.
 * getLayoutId runs the other way through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. The tag strings in the switch and in InnerLayoutIdLookup must stay in step, since
 * one path hands out layout ids that the other then checks tags against. collectDependencies names
 * two further mappers.
 */
package com.evdavik.translator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavik.translator.databinding.AboutFragmentBindingImpl;
import com.evdavik.translator.databinding.ActivityMainBindingImpl;
import com.evdavik.translator.databinding.EmptyViewBindingImpl;
import com.evdavik.translator.databinding.FavouriteFragmentBindingImpl;
import com.evdavik.translator.databinding.GiftDialogFragmentBindingImpl;
import com.evdavik.translator.databinding.HeaderRowBindingImpl;
import com.evdavik.translator.databinding.HistoryFragmentBindingImpl;
import com.evdavik.translator.databinding.LanguageFragmentBindingImpl;
import com.evdavik.translator.databinding.LanguageRowBindingImpl;
import com.evdavik.translator.databinding.LimitDialogFragmentBindingImpl;
import com.evdavik.translator.databinding.MeaningRowBindingImpl;
import com.evdavik.translator.databinding.NotificationFragmentBindingImpl;
import com.evdavik.translator.databinding.NotificationRowBindingImpl;
import com.evdavik.translator.databinding.OfflineFragmentBindingImpl;
import com.evdavik.translator.databinding.PhoneticRowBindingImpl;
import com.evdavik.translator.databinding.SlideOneFragmentBindingImpl;
import com.evdavik.translator.databinding.SlideThreeFragmentBindingImpl;
import com.evdavik.translator.databinding.SlideTwoFragmentBindingImpl;
import com.evdavik.translator.databinding.TranslateFragmentBindingImpl;
import com.evdavik.translator.databinding.TranslateRowBindingImpl;
import com.evdavik.translator.databinding.TranslationRowBindingImpl;
import com.evdavik.translator.databinding.WebFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads the static tables below, so any instance gives the
 * same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of these layouts". Each of the 22 constants must stay
   * distinct and positive.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_EMPTYVIEW = 3;

  private static final int LAYOUT_FAVOURITEFRAGMENT = 4;

  private static final int LAYOUT_GIFTDIALOGFRAGMENT = 5;

  private static final int LAYOUT_HEADERROW = 6;

  private static final int LAYOUT_HISTORYFRAGMENT = 7;

  private static final int LAYOUT_LANGUAGEFRAGMENT = 8;

  private static final int LAYOUT_LANGUAGEROW = 9;

  private static final int LAYOUT_LIMITDIALOGFRAGMENT = 10;

  private static final int LAYOUT_MEANINGROW = 11;

  private static final int LAYOUT_NOTIFICATIONFRAGMENT = 12;

  private static final int LAYOUT_NOTIFICATIONROW = 13;

  private static final int LAYOUT_OFFLINEFRAGMENT = 14;

  private static final int LAYOUT_PHONETICROW = 15;

  private static final int LAYOUT_SLIDEONEFRAGMENT = 16;

  private static final int LAYOUT_SLIDETHREEFRAGMENT = 17;

  private static final int LAYOUT_SLIDETWOFRAGMENT = 18;

  private static final int LAYOUT_TRANSLATEFRAGMENT = 19;

  private static final int LAYOUT_TRANSLATEROW = 20;

  private static final int LAYOUT_TRANSLATIONROW = 21;

  /**
   * The highest index, 22, equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout
   * needs a new constant, a put below, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_WEBFRAGMENT = 22;

  /**
   * Keyed by the R.layout resource id and valued by the local index above. The initial capacity of
   * 22 matches the number of puts, so the array does not grow while the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Filled once when the class is loaded, so the keys are whatever ids the resource build
    // assigned to these layouts in the R class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.favourite_fragment, LAYOUT_FAVOURITEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.gift_dialog_fragment, LAYOUT_GIFTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.header_row, LAYOUT_HEADERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.history_fragment, LAYOUT_HISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.language_fragment, LAYOUT_LANGUAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.language_row, LAYOUT_LANGUAGEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.limit_dialog_fragment, LAYOUT_LIMITDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.meaning_row, LAYOUT_MEANINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.notification_fragment, LAYOUT_NOTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.notification_row, LAYOUT_NOTIFICATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.offline_fragment, LAYOUT_OFFLINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.phonetic_row, LAYOUT_PHONETICROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.slide_one_fragment, LAYOUT_SLIDEONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.slide_three_fragment, LAYOUT_SLIDETHREEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.slide_two_fragment, LAYOUT_SLIDETWOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.translate_fragment, LAYOUT_TRANSLATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.translate_row, LAYOUT_TRANSLATEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.translation_row, LAYOUT_TRANSLATIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.all.language.translator.app.free.voice.translation.R.layout.web_fragment, LAYOUT_WEBFRAGMENT);
  }

  /**
   * Returns null rather than throwing when the layout id is absent from the table, so a caller can
   * fall back to another mapper. For a known id it demands a tag on the root view. Example:
   * R.layout.header_row maps to 6, and a view tagged "layout/header_row_0" gets a new
   * HeaderRowBindingImpl. Any other tag throws IllegalArgumentException naming header_row and the
   * tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0 here, which is why the next test is > 0 rather than a
    // containment check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is recognised, so an untagged view of an unrelated
      // layout yields null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with "literal".equals(tag), which also copes with a non-String tag:
      // equals returns false, and the case throws with the tag's toString in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTFRAGMENT: {
          if ("layout/about_fragment_0".equals(tag)) {
            return new AboutFragmentBindingImpl(component, view);
          }
          // Reached when the id is known but the tag names another layout or suffix, for example a
          // view tagged "layout/activity_main_0" passed with about_fragment's id.
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FAVOURITEFRAGMENT: {
          if ("layout/favourite_fragment_0".equals(tag)) {
            return new FavouriteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for favourite_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTDIALOGFRAGMENT: {
          if ("layout/gift_dialog_fragment_0".equals(tag)) {
            return new GiftDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERROW: {
          if ("layout/header_row_0".equals(tag)) {
            return new HeaderRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_row is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYFRAGMENT: {
          if ("layout/history_fragment_0".equals(tag)) {
            return new HistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEFRAGMENT: {
          if ("layout/language_fragment_0".equals(tag)) {
            return new LanguageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEROW: {
          if ("layout/language_row_0".equals(tag)) {
            return new LanguageRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for language_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LIMITDIALOGFRAGMENT: {
          if ("layout/limit_dialog_fragment_0".equals(tag)) {
            return new LimitDialogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for limit_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEANINGROW: {
          if ("layout/meaning_row_0".equals(tag)) {
            return new MeaningRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meaning_row is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONFRAGMENT: {
          if ("layout/notification_fragment_0".equals(tag)) {
            return new NotificationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONROW: {
          if ("layout/notification_row_0".equals(tag)) {
            return new NotificationRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_row is invalid. Received: " + tag);
        }
        case  LAYOUT_OFFLINEFRAGMENT: {
          if ("layout/offline_fragment_0".equals(tag)) {
            return new OfflineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONETICROW: {
          if ("layout/phonetic_row_0".equals(tag)) {
            return new PhoneticRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phonetic_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDEONEFRAGMENT: {
          if ("layout/slide_one_fragment_0".equals(tag)) {
            return new SlideOneFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_one_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDETHREEFRAGMENT: {
          if ("layout/slide_three_fragment_0".equals(tag)) {
            return new SlideThreeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_three_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDETWOFRAGMENT: {
          if ("layout/slide_two_fragment_0".equals(tag)) {
            return new SlideTwoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slide_two_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATEFRAGMENT: {
          if ("layout/translate_fragment_0".equals(tag)) {
            return new TranslateFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATEROW: {
          if ("layout/translate_row_0".equals(tag)) {
            return new TranslateRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translate_row is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSLATIONROW: {
          if ("layout/translation_row_0".equals(tag)) {
            return new TranslationRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for translation_row is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBFRAGMENT: {
          if ("layout/web_fragment_0".equals(tag)) {
            return new WebFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Also the exit for a positive index that no case matches. Since the table only holds 1 to 22
    // and every one has a case, that happens only if the constants and cases drift apart.
    return null;
  }

  /**
   * Overload for layouts inflated with several root views. A null or empty array returns null
   * before any lookup, and otherwise only views[0]'s tag is read. The switch below has no cases,
   * so a known id with a tagged first view returns null, and a known id with an untagged first
   * view throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: "layout/translate_row_0" gives R.layout.translate_row. A null or
   * unlisted tag gives 0, the same "unknown" value the local index table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing key yields a null Integer, and it is unboxed only after the null test, so no
    // NullPointerException can arise here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name for a binding variable id straight from InnerBrLookup. SparseArray.get returns
   * null for an id it lacks, so 12 gives "vm" but 13 gives null, and callers must handle null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding the base-adapters mapper and the mapper from the
   * bindables library, so ids this class does not list can be looked up there. The capacity of 2
   * matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.skydoves.bindables.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to name. The ids run without gaps from 0 to 12, which is 13
   * entries and matches the capacity given, with the names after "_all" in alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "allowLargeAd");
      sKeys.put(3, "defaultTextLimit");
      sKeys.put(4, "fetchInterval");
      sKeys.put(5, "languages");
      sKeys.put(6, "model");
      sKeys.put(7, "reviewTime");
      sKeys.put(8, "screen");
      sKeys.put(9, "setOnItemClickListener");
      sKeys.put(10, "submitted");
      sKeys.put(11, "title");
      sKeys.put(12, "vm");
    }
  }

  /**
   * String-keyed map from root-view tag to layout resource id, read by getLayoutId. It lists the
   * same 22 layouts as INTERNAL_LAYOUT_ID_LOOKUP and the same tag strings as the switch in
   * getDataBinder, and all three must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each value is the R.layout id, not the local index, so a result from getLayoutId is the
      // kind of id getDataBinder expects.
      sKeys.put("layout/about_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.about_fragment);
      sKeys.put("layout/activity_main_0", com.all.language.translator.app.free.voice.translation.R.layout.activity_main);
      sKeys.put("layout/empty_view_0", com.all.language.translator.app.free.voice.translation.R.layout.empty_view);
      sKeys.put("layout/favourite_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.favourite_fragment);
      sKeys.put("layout/gift_dialog_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.gift_dialog_fragment);
      sKeys.put("layout/header_row_0", com.all.language.translator.app.free.voice.translation.R.layout.header_row);
      sKeys.put("layout/history_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.history_fragment);
      sKeys.put("layout/language_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.language_fragment);
      sKeys.put("layout/language_row_0", com.all.language.translator.app.free.voice.translation.R.layout.language_row);
      sKeys.put("layout/limit_dialog_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.limit_dialog_fragment);
      sKeys.put("layout/meaning_row_0", com.all.language.translator.app.free.voice.translation.R.layout.meaning_row);
      sKeys.put("layout/notification_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.notification_fragment);
      sKeys.put("layout/notification_row_0", com.all.language.translator.app.free.voice.translation.R.layout.notification_row);
      sKeys.put("layout/offline_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.offline_fragment);
      sKeys.put("layout/phonetic_row_0", com.all.language.translator.app.free.voice.translation.R.layout.phonetic_row);
      sKeys.put("layout/slide_one_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.slide_one_fragment);
      sKeys.put("layout/slide_three_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.slide_three_fragment);
      sKeys.put("layout/slide_two_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.slide_two_fragment);
      sKeys.put("layout/translate_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.translate_fragment);
      sKeys.put("layout/translate_row_0", com.all.language.translator.app.free.voice.translation.R.layout.translate_row);
      sKeys.put("layout/translation_row_0", com.all.language.translator.app.free.voice.translation.R.layout.translation_row);
      sKeys.put("layout/web_fragment_0", com.all.language.translator.app.free.voice.translation.R.layout.web_fragment);
    }
  }
}
