/*
 * Routes the data binding framework from a layout resource id or a root-view tag to the generated
 * binding class for each of 37 layouts. A static SparseIntArray gives every layout id a case
 * number from 1 to 37. getDataBinder switches on that number, checks that the inflated root view
 * carries the exact matching tag string, and then builds the binding on that view. getLayoutId
 * runs the other way, looking the tag string up in a static HashMap to recover the layout id,
 * while convertBrIdToString reads a one-entry table of bindable-property names. All tables are
 * filled once in static initializers and only read afterwards, so the methods need no call order
 * among themselves.
 */
package flc.ast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityApkManagerBindingImpl;
import flc.ast.databinding.ActivityAudioManagerBindingImpl;
import flc.ast.databinding.ActivityDocManagerBindingImpl;
import flc.ast.databinding.ActivityDocPrintBindingImpl;
import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityIdCameraBindingImpl;
import flc.ast.databinding.ActivityPicEditBindingImpl;
import flc.ast.databinding.ActivityPicVideoManagerBindingImpl;
import flc.ast.databinding.ActivityPrintRecordBindingImpl;
import flc.ast.databinding.ActivityPrintWebBindingImpl;
import flc.ast.databinding.ActivityPrivacyRoomBindingImpl;
import flc.ast.databinding.ActivityRecognizeResultBindingImpl;
import flc.ast.databinding.ActivityRecordDetailBindingImpl;
import flc.ast.databinding.ActivitySelectPhotoBindingImpl;
import flc.ast.databinding.ActivitySettingBindingImpl;
import flc.ast.databinding.ActivityTransferResultBindingImpl;
import flc.ast.databinding.ActivityZipPackageManagerBindingImpl;
import flc.ast.databinding.DialogClassifyStyleBindingImpl;
import flc.ast.databinding.DialogInputPwdStyleBindingImpl;
import flc.ast.databinding.DialogLanguageStyleBindingImpl;
import flc.ast.databinding.DialogModifyPwdStyleBindingImpl;
import flc.ast.databinding.DialogSetPwdStyleBindingImpl;
import flc.ast.databinding.FragmentFolderBindingImpl;
import flc.ast.databinding.FragmentHomeBindingImpl;
import flc.ast.databinding.FragmentMineBindingImpl;
import flc.ast.databinding.FragmentToolBindingImpl;
import flc.ast.databinding.ItemImgAndVideoBindingImpl;
import flc.ast.databinding.ItemRvAppStyleBindingImpl;
import flc.ast.databinding.ItemRvChooseAudioStyleBindingImpl;
import flc.ast.databinding.ItemRvDocManagerStyleBindingImpl;
import flc.ast.databinding.ItemRvDocStyleBindingImpl;
import flc.ast.databinding.ItemRvFolderStyleBindingImpl;
import flc.ast.databinding.ItemRvFolderTabStyleBindingImpl;
import flc.ast.databinding.ItemRvPhotoStyleBindingImpl;
import flc.ast.databinding.ItemRvPicChildStyleBindingImpl;
import flc.ast.databinding.ItemRvRecordStyleBindingImpl;
import flc.ast.databinding.ItemTrlSelLanguageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import yzmy.sjdy.nuom.R;

/**
 * Answers binding requests only for the layouts registered in its own tables and returns null for
 * any other layout id, while collectDependencies hands the framework one further mapper for other
 * layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the case numbers 1 to 37 used by getDataBinder's
     * switch. SparseIntArray.get returns 0 for a missing key, which is why no layout is given 0: a
     * zero result means the id is not registered here.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        // Capacity 37 matches the 37 put calls below, so the array is sized once and never grows.
        // The field is assigned before it is filled, but static initialization completes before
        // any other code can read it.
        SparseIntArray sparseIntArray = new SparseIntArray(37);
        LAYOUT_IDS = sparseIntArray;
        // Each number must equal the case label in getDataBinder that builds this layout's
        // binding, so renumbering or inserting a layout means changing both places together. For
        // example, if activity_home were put as 6 instead of 5, case 6 would compare its tag
        // against "layout/activity_id_camera_0" and throw IllegalArgumentException.
        sparseIntArray.put(R.layout.activity_apk_manager, 1);
        sparseIntArray.put(R.layout.activity_audio_manager, 2);
        sparseIntArray.put(R.layout.activity_doc_manager, 3);
        sparseIntArray.put(R.layout.activity_doc_print, 4);
        sparseIntArray.put(R.layout.activity_home, 5);
        sparseIntArray.put(R.layout.activity_id_camera, 6);
        sparseIntArray.put(R.layout.activity_pic_edit, 7);
        sparseIntArray.put(R.layout.activity_pic_video_manager, 8);
        sparseIntArray.put(R.layout.activity_print_record, 9);
        sparseIntArray.put(R.layout.activity_print_web, 10);
        sparseIntArray.put(R.layout.activity_privacy_room, 11);
        sparseIntArray.put(R.layout.activity_recognize_result, 12);
        sparseIntArray.put(R.layout.activity_record_detail, 13);
        sparseIntArray.put(R.layout.activity_select_photo, 14);
        sparseIntArray.put(R.layout.activity_setting, 15);
        sparseIntArray.put(R.layout.activity_transfer_result, 16);
        sparseIntArray.put(R.layout.activity_zip_package_manager, 17);
        sparseIntArray.put(R.layout.dialog_classify_style, 18);
        sparseIntArray.put(R.layout.dialog_input_pwd_style, 19);
        sparseIntArray.put(R.layout.dialog_language_style, 20);
        sparseIntArray.put(R.layout.dialog_modify_pwd_style, 21);
        sparseIntArray.put(R.layout.dialog_set_pwd_style, 22);
        sparseIntArray.put(R.layout.fragment_folder, 23);
        sparseIntArray.put(R.layout.fragment_home, 24);
        sparseIntArray.put(R.layout.fragment_mine, 25);
        sparseIntArray.put(R.layout.fragment_tool, 26);
        sparseIntArray.put(R.layout.item_img_and_video, 27);
        sparseIntArray.put(R.layout.item_rv_app_style, 28);
        sparseIntArray.put(R.layout.item_rv_choose_audio_style, 29);
        sparseIntArray.put(R.layout.item_rv_doc_manager_style, 30);
        sparseIntArray.put(R.layout.item_rv_doc_style, 31);
        sparseIntArray.put(R.layout.item_rv_folder_style, 32);
        sparseIntArray.put(R.layout.item_rv_folder_tab_style, 33);
        sparseIntArray.put(R.layout.item_rv_photo_style, 34);
        sparseIntArray.put(R.layout.item_rv_pic_child_style, 35);
        sparseIntArray.put(R.layout.item_rv_record_style, 36);
        // The last entry, 37, is also the largest case label, so every stored value has a case of
        // its own.
        sparseIntArray.put(R.layout.item_trl_sel_language, 37);
    }

    /**
     * Builds the binding for a single inflated root view. The layout id picks a case, the view's
     * tag must match that layout's tag string, and the matching binding constructor then receives
     * the component and the view. Unknown layout ids yield null instead of an exception.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Any id not among the 37 registered above reads as 0 here and skips straight to the final
        // return null.
        int index = LAYOUT_IDS.get(layoutId);
        if (index > 0) {
            // The tag is read only after the id is known to be registered, so views of other
            // layouts are never checked and may carry any tag or none.
            Object tag = view.getTag();
            // A registered layout whose root view has no tag fails here with a RuntimeException
            // before any case is chosen. A wrong tag, by contrast, is reported per layout as an
            // IllegalArgumentException below.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern: it compares the tag with a fixed string made of
            // "layout/", the layout name and "_0", and constructs that layout's binding only on an
            // exact match. equals is called on the literal, so a tag that is not a String just
            // fails the comparison rather than raising a ClassCastException.
            switch (index) {
                case 1:
                    // Worked case: activity_apk_manager maps to 1, so the view's tag must be
                    // exactly "layout/activity_apk_manager_0" before the binding is built. A tag
                    // such as "layout/activity_apk_manager_1" or "layout/activity_home_0" falls
                    // through to the throw.
                    if ("layout/activity_apk_manager_0".equals(tag)) {
                        return new ActivityApkManagerBindingImpl(dataBindingComponent, view);
                    }
                    // String concatenation calls the tag's toString, so the message shows both the
                    // expected layout and what the view actually carried.
                    throw new IllegalArgumentException("The tag for activity_apk_manager is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_audio_manager_0".equals(tag)) {
                        return new ActivityAudioManagerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_audio_manager is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_doc_manager_0".equals(tag)) {
                        return new ActivityDocManagerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_doc_manager is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_doc_print_0".equals(tag)) {
                        return new ActivityDocPrintBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_doc_print is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_home_0".equals(tag)) {
                        return new ActivityHomeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_id_camera_0".equals(tag)) {
                        return new ActivityIdCameraBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_id_camera is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_pic_edit_0".equals(tag)) {
                        return new ActivityPicEditBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pic_edit is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_pic_video_manager_0".equals(tag)) {
                        return new ActivityPicVideoManagerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pic_video_manager is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_print_record_0".equals(tag)) {
                        return new ActivityPrintRecordBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_print_record is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_print_web_0".equals(tag)) {
                        return new ActivityPrintWebBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_print_web is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_privacy_room_0".equals(tag)) {
                        return new ActivityPrivacyRoomBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_privacy_room is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_recognize_result_0".equals(tag)) {
                        return new ActivityRecognizeResultBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_recognize_result is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_record_detail_0".equals(tag)) {
                        return new ActivityRecordDetailBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_record_detail is invalid. Received: " + tag);
                case 14:
                    if ("layout/activity_select_photo_0".equals(tag)) {
                        return new ActivitySelectPhotoBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_photo is invalid. Received: " + tag);
                case 15:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case 16:
                    if ("layout/activity_transfer_result_0".equals(tag)) {
                        return new ActivityTransferResultBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transfer_result is invalid. Received: " + tag);
                case 17:
                    if ("layout/activity_zip_package_manager_0".equals(tag)) {
                        return new ActivityZipPackageManagerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_zip_package_manager is invalid. Received: " + tag);
                // Cases 18 to 22 cover the dialog layouts, 23 to 26 the fragment layouts and 27 to
                // 37 the item layouts. The numbering follows the alphabetical order of the layout
                // names, but the switch relies only on each number matching its LAYOUT_IDS entry.
                case 18:
                    if ("layout/dialog_classify_style_0".equals(tag)) {
                        return new DialogClassifyStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_classify_style is invalid. Received: " + tag);
                case 19:
                    if ("layout/dialog_input_pwd_style_0".equals(tag)) {
                        return new DialogInputPwdStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_input_pwd_style is invalid. Received: " + tag);
                case 20:
                    if ("layout/dialog_language_style_0".equals(tag)) {
                        return new DialogLanguageStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_language_style is invalid. Received: " + tag);
                case 21:
                    if ("layout/dialog_modify_pwd_style_0".equals(tag)) {
                        return new DialogModifyPwdStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_modify_pwd_style is invalid. Received: " + tag);
                case 22:
                    if ("layout/dialog_set_pwd_style_0".equals(tag)) {
                        return new DialogSetPwdStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_set_pwd_style is invalid. Received: " + tag);
                case 23:
                    if ("layout/fragment_folder_0".equals(tag)) {
                        return new FragmentFolderBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
                case 24:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 25:
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                case 26:
                    if ("layout/fragment_tool_0".equals(tag)) {
                        return new FragmentToolBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
                case 27:
                    if ("layout/item_img_and_video_0".equals(tag)) {
                        return new ItemImgAndVideoBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_img_and_video is invalid. Received: " + tag);
                case 28:
                    if ("layout/item_rv_app_style_0".equals(tag)) {
                        return new ItemRvAppStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_app_style is invalid. Received: " + tag);
                case 29:
                    if ("layout/item_rv_choose_audio_style_0".equals(tag)) {
                        return new ItemRvChooseAudioStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_choose_audio_style is invalid. Received: " + tag);
                case 30:
                    if ("layout/item_rv_doc_manager_style_0".equals(tag)) {
                        return new ItemRvDocManagerStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_doc_manager_style is invalid. Received: " + tag);
                case 31:
                    if ("layout/item_rv_doc_style_0".equals(tag)) {
                        return new ItemRvDocStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_doc_style is invalid. Received: " + tag);
                case 32:
                    if ("layout/item_rv_folder_style_0".equals(tag)) {
                        return new ItemRvFolderStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_folder_style is invalid. Received: " + tag);
                case 33:
                    if ("layout/item_rv_folder_tab_style_0".equals(tag)) {
                        return new ItemRvFolderTabStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_folder_tab_style is invalid. Received: " + tag);
                case 34:
                    if ("layout/item_rv_photo_style_0".equals(tag)) {
                        return new ItemRvPhotoStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_photo_style is invalid. Received: " + tag);
                case 35:
                    if ("layout/item_rv_pic_child_style_0".equals(tag)) {
                        return new ItemRvPicChildStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_pic_child_style is invalid. Received: " + tag);
                case 36:
                    if ("layout/item_rv_record_style_0".equals(tag)) {
                        return new ItemRvRecordStyleBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_rv_record_style is invalid. Received: " + tag);
                // Case 37 must agree with the final LAYOUT_IDS entry, and its tag string with the
                // single direct put at the end of LayoutTagMap.
                case 37:
                    if ("layout/item_trl_sel_language_0".equals(tag)) {
                        return new ItemTrlSelLanguageBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trl_sel_language is invalid. Received: " + tag);
                // Not reached with the current table, because each stored value from 1 to 37 has a
                // case. It returns null, as the method does for unregistered ids.
                default:
                    return null;
            }
        }
        // Reached when index is 0, meaning the layout id is not registered in LAYOUT_IDS.
        return null;
    }

    /**
     * Translates a bindable property id back to its name using BrIdMap.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0, so only id 0 resolves, to "_all".
        return BrIdMap.BR_NAMES.get(i);
    }

    /**
     * Returns the mappers for layouts that this class does not cover itself.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Only the user system's screens are shown of the library modules.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // A new mapper instance and a new list are created on every call, and the list capacity of
        // 1 matches this single entry.
        arrayList.add(new com.valtaza.usersysui.lib.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Variant for layouts inflated into several root views. It never constructs a binding: every
     * path either returns null or throws.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Short-circuit evaluation reads views[0] only after views is known to be non-null and
        // non-empty and the layout id is known to be registered. A registered layout whose first
        // view is tagged still returns null, because this method contains no constructor calls.
        if (views == null || views.length == 0 || LAYOUT_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Only a registered layout whose first root view lacks a tag gets here, which gives the
        // same error as the single-view method for an untagged view.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * As a nested static class, its initializer runs when BR_NAMES is first accessed, not when the
     * outer class loads.
     */
    public static class BrIdMap {

        public static final SparseArray<String> BR_NAMES;

        static {
            SparseArray<String> sparseArray = new SparseArray<>(1);
            BR_NAMES = sparseArray;
            // Capacity 1 fits this single entry, so the array never grows, and every id other than
            // 0 stays unmapped.
            sparseArray.put(0, "_all");
        }
    }

    /**
     * Reverse lookup from a root-view tag string to its layout resource id. It returns 0 for a
     * null tag or an unregistered one, so 0 signals an unknown tag to the caller.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer num;
        // The null check comes first, and the assignment inside the condition keeps the map lookup
        // to one call. Example: "layout/fragment_tool_0" yields R.layout.fragment_tool, while
        // "layout/fragment_tool_1" yields 0.
        if (tag == null || (num = LayoutTagMap.LAYOUT_IDS_BY_TAG.get(tag)) == null) {
            return 0;
        }
        // Unboxing cannot fail here, because every put into the map stores a layout id and the
        // null case was already returned above.
        return num.intValue();
    }

    /**
     * Nested holder, so the string table is built only when getLayoutId first accesses it.
     */
    public static class LayoutTagMap {

        /**
         * Keys are the same tag strings that getDataBinder compares against. A tag added in one
         * place must also be added in the other, or getLayoutId and getDataBinder would disagree
         * about a layout.
         */
        public static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG;

        static {
            // Capacity 37 becomes an internal table of 64 slots with a resize threshold of 48 at
            // the default load factor, so all 37 tags fit without rehashing.
            HashMap<String, Integer> hashMap = new HashMap<>(37);
            LAYOUT_IDS_BY_TAG = hashMap;
            // Tag-to-layout pairs are registered four at a time.
            put(R.layout.activity_apk_manager, hashMap, "layout/activity_apk_manager_0", R.layout.activity_audio_manager, "layout/activity_audio_manager_0", R.layout.activity_doc_manager, "layout/activity_doc_manager_0", R.layout.activity_doc_print, "layout/activity_doc_print_0");
            // Each call registers the next four layouts in the same order as LAYOUT_IDS. This call
            // covers the layouts numbered 5 to 8 there.
            put(R.layout.activity_home, hashMap, "layout/activity_home_0", R.layout.activity_id_camera, "layout/activity_id_camera_0", R.layout.activity_pic_edit, "layout/activity_pic_edit_0", R.layout.activity_pic_video_manager, "layout/activity_pic_video_manager_0");
            put(R.layout.activity_print_record, hashMap, "layout/activity_print_record_0", R.layout.activity_print_web, "layout/activity_print_web_0", R.layout.activity_privacy_room, "layout/activity_privacy_room_0", R.layout.activity_recognize_result, "layout/activity_recognize_result_0");
            put(R.layout.activity_record_detail, hashMap, "layout/activity_record_detail_0", R.layout.activity_select_photo, "layout/activity_select_photo_0", R.layout.activity_setting, "layout/activity_setting_0", R.layout.activity_transfer_result, "layout/activity_transfer_result_0");
            put(R.layout.activity_zip_package_manager, hashMap, "layout/activity_zip_package_manager_0", R.layout.dialog_classify_style, "layout/dialog_classify_style_0", R.layout.dialog_input_pwd_style, "layout/dialog_input_pwd_style_0", R.layout.dialog_language_style, "layout/dialog_language_style_0");
            put(R.layout.dialog_modify_pwd_style, hashMap, "layout/dialog_modify_pwd_style_0", R.layout.dialog_set_pwd_style, "layout/dialog_set_pwd_style_0", R.layout.fragment_folder, "layout/fragment_folder_0", R.layout.fragment_home, "layout/fragment_home_0");
            put(R.layout.fragment_mine, hashMap, "layout/fragment_mine_0", R.layout.fragment_tool, "layout/fragment_tool_0", R.layout.item_img_and_video, "layout/item_img_and_video_0", R.layout.item_rv_app_style, "layout/item_rv_app_style_0");
            put(R.layout.item_rv_choose_audio_style, hashMap, "layout/item_rv_choose_audio_style_0", R.layout.item_rv_doc_manager_style, "layout/item_rv_doc_manager_style_0", R.layout.item_rv_doc_style, "layout/item_rv_doc_style_0", R.layout.item_rv_folder_style, "layout/item_rv_folder_style_0");
            put(R.layout.item_rv_folder_tab_style, hashMap, "layout/item_rv_folder_tab_style_0", R.layout.item_rv_photo_style, "layout/item_rv_photo_style_0", R.layout.item_rv_pic_child_style, "layout/item_rv_pic_child_style_0", R.layout.item_rv_record_style, "layout/item_rv_record_style_0");
            // 37 tags do not divide by four: nine helper calls add 36 pairs, and this direct put
            // adds the last one.
            hashMap.put("layout/item_trl_sel_language_0", R.layout.item_trl_sel_language);
        }

        /**
         * The argument order is id1, then the map, then tag1, followed by alternating id and tag
         * arguments. tag1 pairs with the first argument, and each later tag pairs with the id just
         * before it. Swapping an id with a tag would not compile, but swapping two ids would
         * silently pair a tag with the wrong layout.
         */
        private static void put(int id1, HashMap<String, Integer> map, String tag1, int id2, String tag2, int id3,
                String tag3, int id4, String tag4) {
            // HashMap.put replaces any earlier value, so a repeated tag would keep only the last
            // id given. Every tag passed in this class is distinct.
            map.put(tag1, id1);
            map.put(tag2, id2);
            map.put(tag3, id3);
            map.put(tag4, id4);
        }
    }
}
