/*
 * Turns a layout id and a root view into the matching ViewDataBinding subclass, and answers the
 * reverse lookups that the DataBinderMapper base type declares. getDataBinder maps the R.layout
 * value to a local id from 1 to 33 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's
 * tag to equal that layout's string, such as "layout/activity_main_0", before it builds the
 * binding. getLayoutId goes the other way, from that tag string back to the R.layout value,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its name. A layout
 * appears in four places (constant, lookup entry, switch case, tag entry), and all four must be
 * kept in step.
 */
package jp.obvavan.reader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.obvavan.reader.databinding.ActivityArticleBindingImpl;
import jp.obvavan.reader.databinding.ActivityArticleListBindingImpl;
import jp.obvavan.reader.databinding.ActivityChannelBindingImpl;
import jp.obvavan.reader.databinding.ActivityCommentFormBindingImpl;
import jp.obvavan.reader.databinding.ActivityCommentListBindingImpl;
import jp.obvavan.reader.databinding.ActivityDisplayBindingImpl;
import jp.obvavan.reader.databinding.ActivityFollowEditBindingImpl;
import jp.obvavan.reader.databinding.ActivityMainBindingImpl;
import jp.obvavan.reader.databinding.ActivityTagListBindingImpl;
import jp.obvavan.reader.databinding.ActivityWebBindingImpl;
import jp.obvavan.reader.databinding.ActivityWebsiteListBindingImpl;
import jp.obvavan.reader.databinding.FragmentArticleBindingImpl;
import jp.obvavan.reader.databinding.FragmentArticleListBindingImpl;
import jp.obvavan.reader.databinding.FragmentHomeBindingImpl;
import jp.obvavan.reader.databinding.FragmentMenuBindingImpl;
import jp.obvavan.reader.databinding.FragmentSearchBindingImpl;
import jp.obvavan.reader.databinding.FragmentTagListBindingImpl;
import jp.obvavan.reader.databinding.FragmentVideoBindingImpl;
import jp.obvavan.reader.databinding.FragmentWebsiteListBindingImpl;
import jp.obvavan.reader.databinding.ItemArticleListBindingImpl;
import jp.obvavan.reader.databinding.ItemArticleListLeftBindingImpl;
import jp.obvavan.reader.databinding.ItemArticleListRightBindingImpl;
import jp.obvavan.reader.databinding.ItemArticleListWideLeftBindingImpl;
import jp.obvavan.reader.databinding.ItemArticleListWideRightBindingImpl;
import jp.obvavan.reader.databinding.ItemFollowTagBindingImpl;
import jp.obvavan.reader.databinding.ItemMenuListBindingImpl;
import jp.obvavan.reader.databinding.ItemMenuListHeaderBindingImpl;
import jp.obvavan.reader.databinding.ItemSearchHeaderBindingImpl;
import jp.obvavan.reader.databinding.ItemTagBindingImpl;
import jp.obvavan.reader.databinding.ItemTagListBindingImpl;
import jp.obvavan.reader.databinding.ItemUnFollowTagBindingImpl;
import jp.obvavan.reader.databinding.ItemWebsiteBindingImpl;
import jp.obvavan.reader.databinding.ItemWebsiteListBindingImpl;

/**
 * generated
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 33 with no gaps, one per layout. Each must stay above 0, because 0 is
   * what INTERNAL_LAYOUT_ID_LOOKUP returns for a layout it does not hold, and getDataBinder treats
   * 0 as "not mine".
   */
  private static final int LAYOUT_ACTIVITYARTICLE = 1;

  private static final int LAYOUT_ACTIVITYARTICLELIST = 2;

  private static final int LAYOUT_ACTIVITYCHANNEL = 3;

  private static final int LAYOUT_ACTIVITYCOMMENTFORM = 4;

  private static final int LAYOUT_ACTIVITYCOMMENTLIST = 5;

  private static final int LAYOUT_ACTIVITYDISPLAY = 6;

  private static final int LAYOUT_ACTIVITYFOLLOWEDIT = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYTAGLIST = 9;

  private static final int LAYOUT_ACTIVITYWEB = 10;

  private static final int LAYOUT_ACTIVITYWEBSITELIST = 11;

  private static final int LAYOUT_FRAGMENTARTICLE = 12;

  private static final int LAYOUT_FRAGMENTARTICLELIST = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTMENU = 15;

  private static final int LAYOUT_FRAGMENTSEARCH = 16;

  private static final int LAYOUT_FRAGMENTTAGLIST = 17;

  private static final int LAYOUT_FRAGMENTVIDEO = 18;

  private static final int LAYOUT_FRAGMENTWEBSITELIST = 19;

  private static final int LAYOUT_ITEMARTICLELIST = 20;

  private static final int LAYOUT_ITEMARTICLELISTLEFT = 21;

  private static final int LAYOUT_ITEMARTICLELISTRIGHT = 22;

  private static final int LAYOUT_ITEMARTICLELISTWIDELEFT = 23;

  private static final int LAYOUT_ITEMARTICLELISTWIDERIGHT = 24;

  private static final int LAYOUT_ITEMFOLLOWTAG = 25;

  private static final int LAYOUT_ITEMMENULIST = 26;

  private static final int LAYOUT_ITEMMENULISTHEADER = 27;

  private static final int LAYOUT_ITEMSEARCHHEADER = 28;

  private static final int LAYOUT_ITEMTAG = 29;

  private static final int LAYOUT_ITEMTAGLIST = 30;

  private static final int LAYOUT_ITEMUNFOLLOWTAG = 31;

  private static final int LAYOUT_ITEMWEBSITE = 32;

  private static final int LAYOUT_ITEMWEBSITELIST = 33;

  /**
   * Keyed by R.layout value, with the local id as the value. The initial capacity of 33 equals the
   * number of entries put in the static block below. The table is private and is only read after
   * that block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one R.layout value with its own local constant. A layout left out here is
    // never reached by the switch in getDataBinder, even if it has a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article, LAYOUT_ACTIVITYARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_list, LAYOUT_ACTIVITYARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_channel, LAYOUT_ACTIVITYCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_form, LAYOUT_ACTIVITYCOMMENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_list, LAYOUT_ACTIVITYCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display, LAYOUT_ACTIVITYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_edit, LAYOUT_ACTIVITYFOLLOWEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tag_list, LAYOUT_ACTIVITYTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_website_list, LAYOUT_ACTIVITYWEBSITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_list, LAYOUT_FRAGMENTARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tag_list, LAYOUT_FRAGMENTTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_website_list, LAYOUT_FRAGMENTWEBSITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list, LAYOUT_ITEMARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list_left, LAYOUT_ITEMARTICLELISTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list_right, LAYOUT_ITEMARTICLELISTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list_wide_left, LAYOUT_ITEMARTICLELISTWIDELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_article_list_wide_right, LAYOUT_ITEMARTICLELISTWIDERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_tag, LAYOUT_ITEMFOLLOWTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_list, LAYOUT_ITEMMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_list_header, LAYOUT_ITEMMENULISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_header, LAYOUT_ITEMSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tag_list, LAYOUT_ITEMTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_un_follow_tag, LAYOUT_ITEMUNFOLLOWTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_website, LAYOUT_ITEMWEBSITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_website_list, LAYOUT_ITEMWEBSITELIST);
  }

  /**
   * Builds the binding for a single root view. Control goes from layout id to local id to switch
   * case to tag check. It returns a new binding, returns null for a layout this mapper does not
   * list, or throws when the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key. So a layout id not put in the static block
    // gives 0, while R.layout.item_tag gives 29.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to return null, so a view
    // without a tag does not throw for them.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag ends the call with a RuntimeException
      // before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls into the next. The
      // local id can only be 1 to 33 here, and each of those values has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLE: {
          // The string literal is the receiver of equals, so a tag of another type, such as an
          // Integer, simply fails the match and leads to the throw below instead of a
          // ClassCastException.
          if ("layout/activity_article_0".equals(tag)) {
            return new ActivityArticleBindingImpl(mComponent, view);
          }
          // The message includes the received tag, so a mismatch shows which string the view
          // actually carried.
          throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLELIST: {
          if ("layout/activity_article_list_0".equals(tag)) {
            return new ActivityArticleListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANNEL: {
          if ("layout/activity_channel_0".equals(tag)) {
            return new ActivityChannelBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTFORM: {
          if ("layout/activity_comment_form_0".equals(tag)) {
            return new ActivityCommentFormBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTLIST: {
          if ("layout/activity_comment_list_0".equals(tag)) {
            return new ActivityCommentListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAY: {
          if ("layout/activity_display_0".equals(tag)) {
            return new ActivityDisplayBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_display is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWEDIT: {
          if ("layout/activity_follow_edit_0".equals(tag)) {
            return new ActivityFollowEditBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_edit is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_main maps to 8 in the lookup table. That selects this case, and
        // a tag equal to "layout/activity_main_0" yields a new ActivityMainBindingImpl for the
        // view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAGLIST: {
          if ("layout/activity_tag_list_0".equals(tag)) {
            return new ActivityTagListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBSITELIST: {
          if ("layout/activity_website_list_0".equals(tag)) {
            return new ActivityWebsiteListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_website_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLE: {
          if ("layout/fragment_article_0".equals(tag)) {
            return new FragmentArticleBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLELIST: {
          if ("layout/fragment_article_list_0".equals(tag)) {
            return new FragmentArticleListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAGLIST: {
          if ("layout/fragment_tag_list_0".equals(tag)) {
            return new FragmentTagListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBSITELIST: {
          if ("layout/fragment_website_list_0".equals(tag)) {
            return new FragmentWebsiteListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_website_list is invalid. Received: " + tag);
        }
        // The five article list item layouts (plain, left, right, wide left, wide right) each have
        // their own local id, tag string and binding class. They share nothing here beyond the
        // naming pattern.
        case  LAYOUT_ITEMARTICLELIST: {
          if ("layout/item_article_list_0".equals(tag)) {
            return new ItemArticleListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLELISTLEFT: {
          if ("layout/item_article_list_left_0".equals(tag)) {
            return new ItemArticleListLeftBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_article_list_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLELISTRIGHT: {
          if ("layout/item_article_list_right_0".equals(tag)) {
            return new ItemArticleListRightBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_article_list_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLELISTWIDELEFT: {
          if ("layout/item_article_list_wide_left_0".equals(tag)) {
            return new ItemArticleListWideLeftBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_article_list_wide_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLELISTWIDERIGHT: {
          if ("layout/item_article_list_wide_right_0".equals(tag)) {
            return new ItemArticleListWideRightBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_article_list_wide_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWTAG: {
          if ("layout/item_follow_tag_0".equals(tag)) {
            return new ItemFollowTagBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENULIST: {
          if ("layout/item_menu_list_0".equals(tag)) {
            return new ItemMenuListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENULISTHEADER: {
          if ("layout/item_menu_list_header_0".equals(tag)) {
            return new ItemMenuListHeaderBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHEADER: {
          if ("layout/item_search_header_0".equals(tag)) {
            return new ItemSearchHeaderBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          if ("layout/item_tag_0".equals(tag)) {
            return new ItemTagBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGLIST: {
          if ("layout/item_tag_list_0".equals(tag)) {
            return new ItemTagListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNFOLLOWTAG: {
          if ("layout/item_un_follow_tag_0".equals(tag)) {
            return new ItemUnFollowTagBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_un_follow_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEBSITE: {
          if ("layout/item_website_0".equals(tag)) {
            return new ItemWebsiteBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_website is invalid. Received: " + tag);
        }
        // The last case, for local id 33, matches the last constant. A new layout would need id 34
        // here, a new constant, and entries in both lookup tables.
        case  LAYOUT_ITEMWEBSITELIST: {
          if ("layout/item_website_list_0".equals(tag)) {
            return new ItemWebsiteListBindingImpl(mComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_website_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. It uses the same local id lookup
   * and tag rule as the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not inspected.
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
   * Maps a tag string back to its R.layout value. It returns 0 for a null tag or for any string
   * not listed in InnerLayoutIdLookup, so 0 means "unknown" to the caller.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup gives a boxed Integer, or null when the key is absent. For example,
    // "layout/item_tag_0" yields R.layout.item_tag, which is unboxed on return, while
    // "layout/item_tag_1" yields null and so returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null when the id is not in InnerBrLookup. For
   * example, 1 gives "title", 0 gives "_all", and 2 gives null, because SparseArray.get returns
   * null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one other mapper, from the androidx data binding base adapters library. A new list and
   * a new mapper instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class, so its table is built the first time convertBrIdToString touches sKeys
   * rather than when the outer class loads. Java runs a class's static initializer on its first
   * active use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These keys and names mirror the two constants in BR, 0 for _all and 1 for title. A
      // property added to BR needs a matching entry here, or its name lookup returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "title");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder. It is keyed by the exact tag strings the
   * switch compares against and built lazily on the first getLayoutId call, like InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key must be spelled exactly as in the matching switch case. Otherwise getLayoutId and
      // getDataBinder disagree about which tag belongs to a layout.
      sKeys.put("layout/activity_article_0", jp.obvavan.reader.R.layout.activity_article);
      sKeys.put("layout/activity_article_list_0", jp.obvavan.reader.R.layout.activity_article_list);
      sKeys.put("layout/activity_channel_0", jp.obvavan.reader.R.layout.activity_channel);
      sKeys.put("layout/activity_comment_form_0", jp.obvavan.reader.R.layout.activity_comment_form);
      sKeys.put("layout/activity_comment_list_0", jp.obvavan.reader.R.layout.activity_comment_list);
      sKeys.put("layout/activity_display_0", jp.obvavan.reader.R.layout.activity_display);
      sKeys.put("layout/activity_follow_edit_0", jp.obvavan.reader.R.layout.activity_follow_edit);
      sKeys.put("layout/activity_main_0", jp.obvavan.reader.R.layout.activity_main);
      sKeys.put("layout/activity_tag_list_0", jp.obvavan.reader.R.layout.activity_tag_list);
      sKeys.put("layout/activity_web_0", jp.obvavan.reader.R.layout.activity_web);
      sKeys.put("layout/activity_website_list_0", jp.obvavan.reader.R.layout.activity_website_list);
      sKeys.put("layout/fragment_article_0", jp.obvavan.reader.R.layout.fragment_article);
      sKeys.put("layout/fragment_article_list_0", jp.obvavan.reader.R.layout.fragment_article_list);
      sKeys.put("layout/fragment_home_0", jp.obvavan.reader.R.layout.fragment_home);
      sKeys.put("layout/fragment_menu_0", jp.obvavan.reader.R.layout.fragment_menu);
      sKeys.put("layout/fragment_search_0", jp.obvavan.reader.R.layout.fragment_search);
      sKeys.put("layout/fragment_tag_list_0", jp.obvavan.reader.R.layout.fragment_tag_list);
      sKeys.put("layout/fragment_video_0", jp.obvavan.reader.R.layout.fragment_video);
      sKeys.put("layout/fragment_website_list_0", jp.obvavan.reader.R.layout.fragment_website_list);
      sKeys.put("layout/item_article_list_0", jp.obvavan.reader.R.layout.item_article_list);
      sKeys.put("layout/item_article_list_left_0", jp.obvavan.reader.R.layout.item_article_list_left);
      sKeys.put("layout/item_article_list_right_0", jp.obvavan.reader.R.layout.item_article_list_right);
      sKeys.put("layout/item_article_list_wide_left_0", jp.obvavan.reader.R.layout.item_article_list_wide_left);
      sKeys.put("layout/item_article_list_wide_right_0", jp.obvavan.reader.R.layout.item_article_list_wide_right);
      sKeys.put("layout/item_follow_tag_0", jp.obvavan.reader.R.layout.item_follow_tag);
      sKeys.put("layout/item_menu_list_0", jp.obvavan.reader.R.layout.item_menu_list);
      sKeys.put("layout/item_menu_list_header_0", jp.obvavan.reader.R.layout.item_menu_list_header);
      sKeys.put("layout/item_search_header_0", jp.obvavan.reader.R.layout.item_search_header);
      sKeys.put("layout/item_tag_0", jp.obvavan.reader.R.layout.item_tag);
      sKeys.put("layout/item_tag_list_0", jp.obvavan.reader.R.layout.item_tag_list);
      sKeys.put("layout/item_un_follow_tag_0", jp.obvavan.reader.R.layout.item_un_follow_tag);
      sKeys.put("layout/item_website_0", jp.obvavan.reader.R.layout.item_website);
      // This is the 33rd entry, matching the capacity given above and the 33 local ids.
      sKeys.put("layout/item_website_list_0", jp.obvavan.reader.R.layout.item_website_list);
    }
  }
}
