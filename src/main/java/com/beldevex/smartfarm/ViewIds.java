/*
 * Exposes the app's view and resource ids as static final int fields, each a direct copy of the
 * R.id entry with the same name from the com.sfie451.app resources. Code in com.beldevex.smartfarm
 * can then refer to ids through ViewIds without importing that R class itself. There are no
 * methods, no mutable state and no required call order; each value is fixed once the class is
 * initialized. Fields are grouped under the screen, dialog or row headings used for their layouts.
 * They are followed by entries that come from library and attribute resources, and then a
 * catch-all group.
 */
package com.beldevex.smartfarm;

import com.sfie451.app.R;

/**
 * องค์ประกอบทั้งหมดที่เป็นปพารามิเตอร์ {@code id} ใน resources R file
 *
 * <p class="note"> * <em>Note that you should never depend on the actual value of this ID.
 *  <em>โปรดทราบว่าคุณไม่ควรพึ่งพาค่าจริงของ ID นี้
 *  Use this class to quickly find the component ID in design/xml files.</em></p>
 * ใช้คลาสนี้เพื่อค้นหา ID ส่วนประกอบอย่างรวดเร็วในไฟล์ design / xml
 */
public final class ViewIds {

    // =============== Main Activity =============== //
    public static final int container_mainactivity = R.id.container_mainactivity;
    /**
     * Each field here holds the same int as the R.id entry of the identical name, so
     * ViewIds.coordinator == R.id.coordinator for the whole process. As a result,
     * findViewById(ViewIds.coordinator) behaves exactly like findViewById(R.id.coordinator),
     * including returning null when the inflated hierarchy has no view with that id.
     */
    public static final int coordinator = R.id.coordinator;
    public static final int toolbar = R.id.toolbar;
    /**
     * The Java name must match the XML id letter for letter. If the id is renamed in a layout,
     * R.id.layoutContrianer disappears and this field stops compiling, so any rename has to be
     * made here in the same change.
     */
    public static final int layoutContrianer = R.id.layoutContrianer;
    /**
     * If R.id.fab is a compile-time constant, Java inlines its value into this field and into
     * every class that reads ViewIds.fab, so the field can serve as a case label in a switch on
     * v.getId(). If the generated ids are not final, this field is assigned only during class
     * initialization, and case labels built on it will not compile.
     */
    public static final int fab = R.id.fab;
    public static final int fragment_farm_project = R.id.fragment_farm_project;
    public static final int nav_view = R.id.nav_view;
    /**
     * rcv_farm_project and recyclerView_farm_main are different names in R.id, so they hold
     * different ints. A view found with one of them will never match a comparison against the
     * other.
     */
    public static final int rcv_farm_project = R.id.rcv_farm_project;
    public static final int tv_title_farm = R.id.tv_title_farm;
    public static final int tv_sub_title_farm = R.id.tv_sub_title_farm;
    /**
     * Android keeps one R.id entry per name, however many layouts declare it, so container carries
     * the same int everywhere the name is reused. findViewById returns the first match in a
     * depth-first walk, so a lookup is only unambiguous when it starts from a view whose subtree
     * holds a single view with this id.
     */
    public static final int container = R.id.container;
    /**
     * If these navigation_ names belong to menu items, MenuItem.getItemId() returns this same int
     * for the item. A test such as item.getItemId() == ViewIds.navigation_home is then identical
     * to testing against R.id.navigation_home.
     */
    public static final int navigation_home = R.id.navigation_home;
    public static final int navigation_dashboard = R.id.navigation_dashboard;
    public static final int navigation_notifications = R.id.navigation_notifications;
    public static final int nav_myprofile = R.id.nav_myprofile;
    /**
     * nav_myfram is kept exactly as spelled in the resources. A differently spelled field name
     * would not resolve against R.id and would fail to compile.
     */
    public static final int nav_myfram = R.id.nav_myfram;
    public static final int nav_setting = R.id.nav_setting;
    public static final int nav_contact_us = R.id.nav_contact_us;
    public static final int nav_about_us = R.id.nav_about_us;
    public static final int nav_logout = R.id.nav_logout;
    /**
     * bottomNavigationView and nav_view are separate entries with separate values. Swapping one
     * for the other in a lookup returns a different view, or null when that id is absent from the
     * searched tree.
     */
    public static final int bottomNavigationView = R.id.bottomNavigationView;
    public static final int switch_control_custom = R.id.switch_control_custom;
    public static final int drawer_layout = R.id.drawer_layout;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int tv_nav_subtitle = R.id.tv_nav_subtitle;
    public static final int tv_nav_title = R.id.tv_nav_title;
    public static final int layout_board = R.id.layout_board;
    public static final int imv_board = R.id.imv_board;
    public static final int tv_board_name = R.id.tv_board_name;
    public static final int imv_display = R.id.imv_display;
    public static final int imv_nav_display = R.id.imv_nav_display;
    public static final int loadingProgress = R.id.loadingProgress;
    public static final int recyclerView_farm_main = R.id.recyclerView_farm_main;
    public static final int progressBar_list_main = R.id.progressBar_list_main;
    public static final int img_fram_bg = R.id.img_fram_bg;

    // =============== Menu More Dialog =============== //
    public static final int recyclerViewMoreMenu = R.id.recyclerViewMoreMenu;
    /**
     * Grouping under a dialog heading does not scope an id to that dialog. moreMenuTitle resolves
     * to the same int from any class, and a lookup succeeds only against a view tree built from a
     * layout that declares it; searching an activity root before the dialog's view exists gives
     * null.
     */
    public static final int moreMenuTitle = R.id.moreMenuTitle;
    public static final int moreMenuGuideLineStart = R.id.moreMenuGuideLineStart;
    public static final int moreMenuGuideLineBottom = R.id.moreMenuGuideLineBottom;

    // =============== Menu Sensor Dialog =============== //
    public static final int menuSensorDialogBarrierOne = R.id.menuSensorDialogBarrierOne;
    /**
     * The order of fields within a group has no effect on their values. Every value comes from
     * R.id, so reordering, regrouping or moving a field between sections leaves each id unchanged.
     */
    public static final int menuSensorDialogBarrierBar = R.id.menuSensorDialogBarrierBar;
    public static final int menuSensorDialogBarrierSecond = R.id.menuSensorDialogBarrierSecond;
    public static final int menuSensorDialogTitle = R.id.menuSensorDialogTitle;
    /**
     * A listener shared by several views can branch on v.getId(). For the view declared with this
     * id, v.getId() == ViewIds.menuSensorDialogSerialBt is true and comparisons with the other ids
     * in the group are false, because distinct names carry distinct ints.
     */
    public static final int menuSensorDialogSerialBt = R.id.menuSensorDialogSerialBt;
    public static final int menuSensorDialogScannerQrBt = R.id.menuSensorDialogScannerQrBt;
    public static final int menuSensorDialogDismissBt = R.id.menuSensorDialogDismissBt;

    // =============== Farm Project List Fragment =============== //
    public static final int farmProjectListFarmName = R.id.farmProjectListFarmName;
    /**
     * Nothing ties farmProjectListIcon to a particular layout except its name. Moving the id to
     * another layout file keeps the field compiling and keeps its role as the R.id alias, but
     * lookups in the old view tree then return null.
     */
    public static final int farmProjectListIcon = R.id.farmProjectListIcon;
    public static final int farmProjectListMenuTitle = R.id.farmProjectListMenuTitle;
    public static final int farmProjectListBackground = R.id.farmProjectListBackground;
    public static final int farmProjectListAddProjectBt = R.id.farmProjectListAddProjectBt;
    public static final int farmProjectListRoles = R.id.farmProjectListRoles;
    /**
     * Spacing around the equals sign is irrelevant. What keeps the mapping searchable is that the
     * name on both sides is identical, so a search for the XML id finds this field as well.
     */
    public static final int farmProjectListGuideLineTop=R.id.farmProjectListGuideLineTop;
    public static final int farmProjectListGuideLineHalfVertical =R.id.farmProjectListGuideLineHalfVertical;

    // =============== Farm Project List Empty =============== //
    public static final int emptyProjectGuideLineBottom = R.id.emptyProjectGuideLineBottom;
    /**
     * emptyProjectMessage is an alias like every other field. Reading it has no side effect beyond
     * the one-time initialization of ViewIds, which runs when the first field that is not inlined
     * is read.
     */
    public static final int emptyProjectMessage = R.id.emptyProjectMessage;

    // =============== Device List Fragment =============== //
    public static final int container_device = R.id.container_device;
    /**
     * container_device, container_sensor, container and container_mainactivity are four names and
     * therefore four R.id values. A view carrying one of them does not match a check against any
     * of the others.
     */
    public static final int container_sensor = R.id.container_sensor;
    public static final int tabLayoutHandleSelectionAuto = R.id.tabLayoutHandleSelectionAuto;
    public static final int tabLayoutHandleSelectionCustom = R.id.tabLayoutHandleSelectionCustom;
    /**
     * The three tabLayoutHandleSelection ids differ only in their suffix, yet each is a separate
     * R.id entry. Code that distinguishes them must compare against the exact field, because no
     * numeric order or relation between their values is guaranteed.
     */
    public static final int tabLayoutHandleSelectionTimeScheduler = R.id.tabLayoutHandleSelectionTimeScheduler;
    // =============== Auto Setting Fragment =============== //
    public static final int autoSettingHeaderIcon = R.id.autoSettingHeaderIcon;
    public static final int autoSettingHeaderTitle = R.id.autoSettingHeaderTitle;
    public static final int autoSettingHeaderBackground = R.id.autoSettingHeaderBackground;
    public static final int autoSettingSensorBackground = R.id.autoSettingSensorBackground;
    public static final int autoSettingSensorGroupLogo = R.id.autoSettingSensorGroupLogo;
    public static final int autoSettingSensorGroupTitle = R.id.autoSettingSensorGroupTitle;
    public static final int autoSettingEmptyBackground = R.id.autoSettingEmptyBackground;
    public static final int autoSettingEmptyIcon = R.id.autoSettingEmptyIcon;
    public static final int autoSettingEmptyIconTitle = R.id.autoSettingEmptyIconTitle;
    public static final int autoSettingEmptyTitle = R.id.autoSettingEmptyTitle;
    public static final int autoSettingEmptyMessage = R.id.autoSettingEmptyMessage;
    public static final int autoSettingTitleSettingBottom = R.id.autoSettingTitleSettingBottom;
    public static final int autoSettingOpenTitle = R.id.autoSettingOpenTitle;
    public static final int autoSettingCloseTitle = R.id.autoSettingCloseTitle;
    public static final int autoSettingMessageAlert = R.id.autoSettingMessageAlert;
    public static final int autoSettingIconDevice = R.id.autoSettingIconDevice;
    /**
     * Naming styles can mix within one group. Each field keeps the exact spelling of its XML id,
     * whether snake_case like imv_icon_device or camelCase like autoSettingIconDevice, because the
     * Java name and the R.id name must match.
     */
    public static final int imv_icon_device = R.id.imv_icon_device;
    public static final int imv_bg_icon_device = R.id.imv_bg_icon_device;
    public static final int autoSettingSensorListItem = R.id.autoSettingSensorListItem;
    public static final int autoSettingDeviceName = R.id.autoSettingDeviceName;
    public static final int autoSettingIconDeviceBg = R.id.autoSettingIconDeviceBg;
    public static final int autoSettingDeviceParent = R.id.autoSettingDeviceParent;
    public static final int autoSettingListSensor = R.id.autoSettingListSensor;
    public static final int autoSettingListWirelessGroup = R.id.autoSettingListWirelessGroup;
    public static final int autoSettingSwitchBt = R.id.autoSettingSwitchBt;
    public static final int autoSettingBottomValueSensor = R.id.autoSettingBottomValueSensor;
    /**
     * wirelessGroupTitle sits in this group without the autoSetting prefix. A search by that
     * prefix alone will miss it, even though it sits beside them.
     */
    public static final int wirelessGroupTitle = R.id.wirelessGroupTitle;

    // =============== Add Serial Number Dialog =============== //
    public static final int addSerialDialogTitle = R.id.addSerialDialogTitle;
    /**
     * addSerialTitleEd and addSerialEdSerial carry Ed in different positions. Both names are kept
     * as declared, and each resolves to its own R.id value.
     */
    public static final int addSerialTitleEd = R.id.addSerialTitleEd;
    public static final int addSerialEdSerial = R.id.addSerialEdSerial;
    /**
     * A missing space before R.id has no effect on the value. The field is still the plain alias
     * of R.id.addSerialCancelBt.
     */
    public static final int addSerialCancelBt =R.id.addSerialCancelBt;
    public static final int addSerialConfirmBt = R.id.addSerialConfirmBt;
    public static final int addSerialGroupEditableMode = R.id.addSerialGroupEditableMode;
    public static final int addSerialDialogBarrier = R.id.addSerialDialogBarrier;

    // =============== Board Report List Item LayoutType =============== //
    public static final int boardReportTitleNameDevice = R.id.boardReportTitleNameDevice;
    /**
     * Guideline and barrier names such as boardReportGuideLineStart are ordinary entries in R.id,
     * and findViewById(ViewIds.boardReportGuideLineStart) returns whatever view in the searched
     * tree carries that id.
     */
    public static final int boardReportGuideLineStart =R.id.boardReportGuideLineStart;
    public static final int boardReportGuideLineEnd = R.id.boardReportGuideLineEnd;
    public static final int boardReportModeEditBt = R.id.boardReportModeEditBt;
    public static final int boardReportListGroupEditMode = R.id.boardReportListGroupEditMode;
    public static final int boardListReportCancelBt = R.id.boardListReportCancelBt;
    public static final int boardListReportAddSensor = R.id.boardListReportAddSensor;
    public static final int boardListReportDeleteSensor = R.id.boardListReportDeleteSensor;
    public static final int boardReportListLogo = R.id.boardReportListLogo;
    public static final int boardReportListNameProject = R.id.boardReportListNameProject;
    /**
     * buttonSendReport does not share the boardReport prefix of its group. If the same name
     * appears in another layout, it still maps to this single R.id value.
     */
    public static final int buttonSendReport=R.id.buttonSendReport;
    public static final int boardReportListGuideLineTop = R.id.boardReportListGuideLineTop;
    public static final int frameLayoutBoardReport=R.id.frameLayoutBoardReport;
    public static final int boardReportListBgHeader = R.id.boardReportListBgHeader;
    public static final int boardReportListParent=R.id.boardReportListParent;


    // =============== Member Role Dialog =============== //
    public static final int MemberRoleTitle = R.id.MemberRoleTitle;
    /**
     * Java names are case-sensitive, so MemberRoleSubTitle with a capital M refers only to
     * R.id.MemberRoleSubTitle. A lowercase memberRoleSubTitle would be a separate entry that this
     * class does not declare.
     */
    public static final int MemberRoleSubTitle = R.id.MemberRoleSubTitle;
    public static final int MemberRoleLogo=R.id.MemberRoleLogo;
    public static final int MemberRoleBgHeader = R.id.MemberRoleBgHeader;
    public static final int MemberRoleGuideLineTop =R.id.MemberRoleGuideLineTop;
    /**
     * RecyclerViewMemberList begins with a capital letter like the MemberRole fields above it.
     * References elsewhere must use exactly this capitalization, or they will not compile.
     */
    public static final int RecyclerViewMemberList=R.id.RecyclerViewMemberList;
    public static final int buttonAddMember=R.id.buttonAddMember;
    public static final int buttonEditMemberRole = R.id.buttonEditMemberRole;

    // =============== Member Role List Item Layout =============== //
    public static final int groupMemberRole = R.id.groupMemberRole;
    /**
     * memberHeaderBackPress, memberHeaderMemberName and memberHeaderParent share a prefix that
     * differs from the heading. groupMemberRole begins the group under yet another prefix, so a
     * search by a single prefix finds only part of it.
     */
    public static final int memberHeaderBackPress = R.id.memberHeaderBackPress;
    public static final int memberHeaderMemberName = R.id.memberHeaderMemberName;
    public static final int memberHeaderParent = R.id.memberHeaderParent;

    // =============== Board Sensor List Item Layout =============== //
    public static final int boardSensorName = R.id.boardSensorName;
    /**
     * When a row layout is inflated for each item of a list, the same id occurs once per row. A
     * lookup such as itemView.findViewById(ViewIds.boardSensorName) should therefore start from
     * that row's own view, where the int picks out that row's copy.
     */
    public static final int boardSensorGroupNumber = R.id.boardSensorGroupNumber;
    public static final int boardSensorExpandedBt = R.id.boardSensorExpandedBt;
    public static final int boardSensorParent = R.id.boardSensorParent;
    /**
     * childBoardSensorParent and boardSensorParent are two entries with two values. A nested
     * lookup must choose the one declared on the view it wants, because a parent-level lookup will
     * not return the child by the other's id.
     */
    public static final int childBoardSensorParent=R.id.childBoardSensorParent;

    // =============== Board Profile List Item Layout =============== //
    public static final int rcv_borad_profile = R.id.rcv_borad_profile;

    // =============== Contact us Fragment =============== //
    public static final int contactUsBarrierBar=R.id.contactUsBarrierBar;
    /**
     * The extra space after final is insignificant. contactUsInfoLogo is declared exactly like the
     * other fields.
     */
    public static final  int contactUsInfoLogo=R.id.contactUsInfoLogo;
    public static final int contactUsInfoTitleMenu=R.id.contactUsInfoTitleMenu;
    public static final int contactUsListContact = R.id.contactUsListContact;
    public static final int contactUsImLogo=R.id.contactUsImLogo;
    public static final int contactUsImFarmLogo = R.id.contactUsImFarmLogo;
    public static final int contactUsTitleMessage=R.id.contactUsTitleMessage;
    /**
     * contactUseGuideLineTop and contactUseTitleContact use the prefix contactUse while their
     * neighbours use contactUs. Searching for contactUsGuideLine finds only contactUsGuideLineEnd,
     * and searching for contactUse finds just these two.
     */
    public static final int contactUseGuideLineTop=R.id.contactUseGuideLineTop;
    public static final int contactUseTitleContact=R.id.contactUseTitleContact;
    public static final int contactUsGuideLineEnd =R.id.contactUsGuideLineEnd;

    // ===============Employee Invite DialogFragment ===============
    public static final int groupRoleSelectItem=R.id.groupRoleSelectItem;


    // ===============Force Update Dialog Fragment ===============
    public static final  int forceUpdateDialogMessage=R.id.forceUpdateDialogMessage;
    /**
     * The four forceUpdateDialog fields copy their R.id values like any other group. The double
     * space after static final changes nothing.
     */
    public static final  int forceUpdateDialogTitle=R.id.forceUpdateDialogTitle;
    public static final  int forceUpdateDialogLogoIm=R.id.forceUpdateDialogLogoIm;
    public static final  int forceUpdateDialogAcceptBt=R.id.forceUpdateDialogAcceptBt;



    // ===============Error Message Dialog Fragment===============
    public static final int errorMessageDismissBt=R.id.errorMessageDismissBt;
    /**
     * errorMessageDismissBt and errorMessageTitle are only the ids. Any text or click behaviour
     * attached to those views is set by whatever code finds them through these values.
     */
    public static final int errorMessageTitle=R.id.errorMessageTitle;


    // =============== Notification List Fragment =============== 
    public static final int notificationListTitle = R.id.notificationListTitle;
    /**
     * Missing spaces around the equals sign do not change anything. notificationListSubTitle
     * mirrors R.id.notificationListSubTitle like every other field.
     */
    public static final int notificationListSubTitle=R.id.notificationListSubTitle;
    public static final int notificationListBackgroundDim=R.id.notificationListBackgroundDim;
    public static final int notificationGuideLineStart = R.id.notificationGuideLineStart;
    public static final int notificationGuideLineEnd = R.id.notificationGuideLineEnd;
    public static final int notificationListRv = R.id.notificationListRv;
    /**
     * If notificationListSwipeRefresh is looked up in a tree that lacks it, the result is null.
     * The id alone does not guarantee the view is present in every layout that shows
     * notifications.
     */
    public static final int notificationListSwipeRefresh= R.id.notificationListSwipeRefresh;
    public static final int notificationListItemNameStatus=R.id.notificationListItemNameStatus;
    public static final int notificationListItemNameBoard= R.id.notificationListItemNameBoard;
    public static final int notificationListItemMessage=R.id.notificationListItemMessage;
    public static final int notificationListItemColorStatus=R.id.notificationListItemColorStatus;
    public static final int notificationListItemBarrierColor=R.id.notificationListItemBarrierColor;
    public static final int notificationListDeclineBt=R.id.notificationListDeclineBt;
    public static final int notificationListAcceptBt=R.id.notificationListAcceptBt;
    /**
     * notificationListItemDate and notificationListItemDateTime are distinct names with distinct
     * values. Code filling a row must pick the one the row layout actually declares, or its lookup
     * returns null.
     */
    public static final int notificationListItemDate=R.id.notificationListItemDate;
    public static final  int notificationInviteGroup=R.id.notificationInviteGroup;
    public static final int notificationListItemDateTime= R.id.notificationListItemDateTime;


    // =============== Farm Project Organize Invite Fragment ===============
    public static final int farmProjectOrganizeInviteParent=R.id.farmProjectOrganizeInviteParent;
    /**
     * The farmProjectOrganizeInvite ids share a long prefix with the farmProjectOrganize group
     * further down. The two groups stay separate because each name maps to its own entry.
     */
    public static final int farmProjectOrganizeInviteGuideLineTop=R.id.farmProjectOrganizeInviteGuideLineTop;
    public static final int farmProjectOrganizeInviteLogo=R.id.farmProjectOrganizeInviteLogo;
    public static final int farmProjectOrganizeInviteDeclineBt=R.id.farmProjectOrganizeInviteDeclineBt;
    public static final int farmProjectOrganizeInviteAcceptBt=R.id.farmProjectOrganizeInviteAcceptBt;
    public static final int farmProjectOrganizeInviteRolesUserName=R.id.farmProjectOrganizeInviteRolesUserName;
    public static final int farmProjectOrganizeInviteRolesTitle=R.id.farmProjectOrganizeInviteRolesTitle;
    /**
     * farmProjectOrganizeInviteRolesPhotoCover, farmProjectRolesPhotoCover and
     * farmProjectOrganizeRolesPhotoCover are three separate entries. Copying code between these
     * screens requires switching to the matching field, or the lookup misses.
     */
    public static final int farmProjectOrganizeInviteRolesPhotoCover=R.id.farmProjectOrganizeInviteRolesPhotoCover;
    public static final int farmProjectOrganizeInviteRolesPhotoDim=R.id.farmProjectOrganizeInviteRolesPhotoDim;


    // =============== Farm Project List Item Fragment ===============
    public static final int farmProjectOwnerParent=R.id.farmProjectOwnerParent;
    /**
     * farmProjectOwnerParent, farmProjectRolesPhotoCover and farmProjectRolesTitle belong to the
     * list item group. Like every id, they are unique per name rather than per layout.
     */
    public static final int farmProjectRolesPhotoCover=R.id.farmProjectRolesPhotoCover;
    public static final int farmProjectRolesTitle = R.id.farmProjectRolesTitle;

    // ===============Farm Organize DialogFragment===============
    public static final int farmProjectOrganizeGuideLineTop=R.id.farmProjectOrganizeGuideLineTop;
    /**
     * farmProjectOrganizeRolesParent and farmProjectOrganizeGuideLineTop resolve independently of
     * the invite group above, even though the two groups share most of the same words in their
     * names.
     */
    public static final int farmProjectOrganizeRolesParent=R.id.farmProjectOrganizeRolesParent;
    public static final int farmProjectOrganizeRolesPhotoCover=R.id.farmProjectOrganizeRolesPhotoCover;
    public static final int farmProjectOrganizeNextBt=R.id.farmProjectOrganizeNextBt;
    public static final int farmProjectOrganizeRolesTitle=R.id.farmProjectOrganizeRolesTitle;
    public static final int farmProjectOrganizeRolesUserName=R.id.farmProjectOrganizeRolesUserName;


    // ===============Schedule Dialog===============
    public static final int buttonCancel = R.id.buttonCancel;
    /**
     * buttonCancel is a generic name. Because R.id holds one entry per name, every layout
     * declaring buttonCancel shares this int, so the field by itself does not say which dialog a
     * matched view belongs to.
     */
    public static final int scheduleStartTimeBt=R.id.scheduleStartTimeBt;
    public static final int scheduleEndTimeBt=R.id.scheduleEndTimeBt;
    public static final int scheduleActiveBt=R.id.scheduleActiveBt;
    /**
     * RadioGroup.getCheckedRadioButtonId() returns the id of the checked child, or -1 when nothing
     * is checked, not the group's own id. Checks for a selection therefore compare against button
     * ids, with this field used to find the group itself.
     */
    public static final int radioGroup=R.id.radioGroup;
    /**
     * textViewFirstMonth and textViewSecondMonth are ordinary view ids. Whatever text they show is
     * set by the code that finds them, not by these fields.
     */
    public static final int textViewFirstMonth=R.id.textViewFirstMonth;
    public static final int textViewSecondMonth=R.id.textViewSecondMonth;

    // ===============Config network Dialog===============
    public static final int editTextAccount=R.id.editTextAccount;
    /**
     * editTextAccount, listMode, ratingBar and textViewAdmin keep generic names. If another layout
     * reuses any of these names, it shares the same value, as with buttonCancel.
     */
    public static final int listMode=R.id.listMode;
    public static final int ratingBar=R.id.ratingBar;
    public static final int textViewAdmin=R.id.textViewAdmin;

    /**
     * buttonConfirm is a separate entry from bt_confirm_dialog, bt_confirm_register and
     * buttonConfirmEmail. Each name carries its own int, so only the exact name matches a given
     * view.
     */
    public static final int buttonConfirm=R.id.buttonConfirm;


    // =============== Loggin =============== //
    public static final int loginGuideLineBottom=R.id.loginGuideLineBottom;
    /**
     * The login guideline ids are aliases like the rest. Removing them from the layout without
     * deleting these fields breaks compilation here first.
     */
    public static final int loginGuideLineStart = R.id.loginGuideLineStart;
    public static final int loginGuideLineEnd = R.id.loginGuideLineEnd;

    // =============== Register =============== //
    public static final int registerGuideLineStart=R.id.registerGuideLineStart;
    /**
     * The register group holds only two guideline ids. Fields such as bt_register, et_username and
     * et_password sit in the catch-all group at the end, but they are used the same way.
     */
    public static final int registerGuideLineBottom = R.id.registerGuideLineBottom;

    /* --- default ID's available in R but not to be used --- */

    public static final int action0 = R.id.action0;

    /**
     * The ids below come from the app's own R.id, merged from its dependencies. Where a name also
     * exists in the framework, such as android.R.id.title, the two are different ints, so
     * framework lookups must use android.R.id rather than these fields.
     */
    public static final int action_bar = R.id.action_bar;

    public static final int action_bar_activity_content = R.id.action_bar_activity_content;

    public static final int action_bar_container = R.id.action_bar_container;

    public static final int action_bar_root = R.id.action_bar_root;

    public static final int action_bar_spinner = R.id.action_bar_spinner;

    public static final int action_bar_subtitle = R.id.action_bar_subtitle;

    public static final int action_bar_title = R.id.action_bar_title;

    public static final int action_container = R.id.action_container;

    public static final int action_context_bar = R.id.action_context_bar;

    public static final int action_divider = R.id.action_divider;

    public static final int action_home = R.id.action_home;

    public static final int action_image = R.id.action_image;

    public static final int action_market = R.id.action_market;

    public static final int action_menu_divider = R.id.action_menu_divider;

    public static final int action_menu_presenter = R.id.action_menu_presenter;

    public static final int action_mode_bar = R.id.action_mode_bar;

    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

    public static final int action_mode_close_button = R.id.action_mode_close_button;

    public static final int action_settings = R.id.action_settings;

    public static final int action_text = R.id.action_text;

    public static final int actions = R.id.actions;

    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

    /**
     * Short names like add, cancel or custom can come from attribute value declarations in merged
     * library resources rather than from a view in a layout. Holding a constant here does not mean
     * some view in this app carries that id.
     */
    public static final int add = R.id.add;

    public static final int adjust_height = R.id.adjust_height;

    public static final int adjust_width = R.id.adjust_width;

    public static final int alertTitle = R.id.alertTitle;

    /**
     * ALT, CTRL, FUNCTION, META, SHIFT and SYM are uppercase in R.id, and Java keeps them
     * case-sensitive. ViewIds.ALT resolves only to R.id.ALT, and no lowercase field with that name
     * is declared.
     */
    public static final int ALT = R.id.ALT;

    public static final int always = R.id.always;

    public static final int async = R.id.async;

    public static final int auto = R.id.auto;

    public static final int automatic = R.id.automatic;

    public static final int barrier = R.id.barrier;

    public static final int beginning = R.id.beginning;

    public static final int blocking = R.id.blocking;

    /**
     * Names such as bottom, top, left, right and center exist in R.id as entries of their own.
     * They are unrelated to gravity constants like Gravity.BOTTOM, so mixing the two produces
     * unrelated ints.
     */
    public static final int bottom = R.id.bottom;

    public static final int button = R.id.button;

    public static final int buttonPanel = R.id.buttonPanel;

    public static final int bt_close = R.id.bt_close;

    public static final int bt_confirm_register =  R.id.bt_confirm_register;

    public static final int bt_cancel_dialog =  R.id.bt_cancel_dialog;

    public static final int bt_confirm_dialog =  R.id.bt_confirm_dialog;

    public static final int cancel = R.id.cancel;

    public static final int cancel_action = R.id.cancel_action;

    public static final int chains = R.id.chains;

    public static final int checkbox = R.id.checkbox;

    public static final int checked = R.id.checked;

    public static final int chronometer = R.id.chronometer;

    public static final int contentPanel = R.id.contentPanel;

    /**
     * center, center_horizontal and center_vertical are three R.id entries. Comparing any of them
     * with layout gravity values gives no meaningful result, because these are resource ids, not
     * flags.
     */
    public static final int center = R.id.center;

    public static final int center_horizontal = R.id.center_horizontal;

    public static final int center_vertical = R.id.center_vertical;

    public static final int CTRL = R.id.CTRL;

    public static final int custom = R.id.custom;

    public static final int customPanel = R.id.customPanel;

    public static final int dark = R.id.dark;

    public static final int decor_content_parent = R.id.decor_content_parent;

    public static final int default_activity_button = R.id.default_activity_button;

    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

    public static final int design_menu_item_text = R.id.design_menu_item_text;

    public static final int design_navigation_view = R.id.design_navigation_view;

    public static final int disableHome = R.id.disableHome;

    public static final int display_always = R.id.display_always;

    public static final int et_email = R.id.et_email;

    public static final int edit_query = R.id.edit_query;

    public static final int end = R.id.end;

    public static final int end_padder = R.id.end_padder;

    public static final int enterAlways = R.id.enterAlways;

    public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;

    public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;

    public static final int expand_activities_button = R.id.expand_activities_button;

    public static final int expanded_menu = R.id.expanded_menu;

    public static final int fill = R.id.fill;

    public static final int fill_horizontal = R.id.fill_horizontal;

    public static final int fill_vertical = R.id.fill_vertical;

    public static final int filled = R.id.filled;

    public static final int first_layer = R.id.first_layer;

    public static final int FUNCTION = R.id.FUNCTION;

    public static final int ghost_view = R.id.ghost_view;

    public static final int group_divider = R.id.group_divider;

    /**
     * ViewIds.home is the app's own R.id.home, a different value from android.R.id.home. The
     * platform delivers android.R.id.home for the action bar's Up button, so an Up check in
     * onOptionsItemSelected has to use the framework constant.
     */
    public static final int home = R.id.home;

    public static final int homeAsUp = R.id.homeAsUp;

    public static final int icon = R.id.icon;

    public static final int icon_group = R.id.icon_group;

    public static final int ifRoom = R.id.ifRoom;

    public static final int image = R.id.image;

    /**
     * Numbered names like imageView4 exist only for the numbers listed. No imageView3 field is
     * declared in this class, so ViewIds.imageView3 will not compile even if R.id gains such an
     * entry.
     */
    public static final int imageView4 = R.id.imageView4;

    public static final int imageViewDelete = R.id.imageViewDelete;

    public static final int info = R.id.info;

    public static final int italic = R.id.italic;

    public static final int itemView = R.id.itemView;

    /**
     * Some entries here may serve as keys for View.setTag(int, Object). The platform accepts only
     * resource ids as such keys and throws IllegalArgumentException for other ints, which is why
     * they exist as R.id entries.
     */
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

    public static final int labeled = R.id.labeled;

    public static final int largeLabel = R.id.largeLabel;

    public static final int left = R.id.left;

    public static final int light = R.id.light;

    /**
     * line1 and line3 are declared while no line2 field is. This class provides only the names
     * listed, whatever else R.id holds.
     */
    public static final int line1 = R.id.line1;

    public static final int line3 = R.id.line3;

    public static final int list_item = R.id.list_item;

    public static final int loading_text = R.id.loading_text;

    public static final int masked = R.id.masked;

    public static final int media_actions = R.id.media_actions;

    public static final int META = R.id.META;

    public static final int middle = R.id.middle;

    /**
     * mtrl_child_content_container and mtrl_internal_children_alpha_tag keep their library prefix.
     * Their values come from the same merged R.id as the app's own ids.
     */
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;

    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

    public static final int multiply = R.id.multiply;

    public static final int never = R.id.never;

    public static final int none = R.id.none;

    public static final int normal = R.id.normal;

    public static final int off = R.id.off;

    public static final int on = R.id.on;

    public static final int outline = R.id.outline;

    public static final int packed = R.id.packed;

    public static final int parallax = R.id.parallax;

    public static final int parentPanel = R.id.parentPanel;

    public static final int parent_matrix = R.id.parent_matrix;

    public static final int percent = R.id.percent;

    /**
     * progress_bar, progress_circular, progress_horizontal, progressBar and loadingProgress are
     * five names and five values. A lookup must use the exact name the layout declares.
     */
    public static final int progress_bar = R.id.progress_bar;

    public static final int progress_circular = R.id.progress_circular;

    public static final int progress_horizontal = R.id.progress_horizontal;

    public static final int radio = R.id.radio;

    public static final int right = R.id.right;

    public static final int right_icon = R.id.right_icon;

    public static final int screen = R.id.screen;

    public static final int scroll = R.id.scroll;

    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

    public static final int scrollView = R.id.scrollView;

    public static final int scrollable = R.id.scrollable;

    public static final int search_badge = R.id.search_badge;

    public static final int search_bar = R.id.search_bar;

    public static final int search_button = R.id.search_button;

    public static final int search_close_btn = R.id.search_close_btn;

    public static final int search_edit_frame = R.id.search_edit_frame;

    public static final int search_go_btn = R.id.search_go_btn;

    public static final int search_mag_icon = R.id.search_mag_icon;

    public static final int search_plate = R.id.search_plate;

    public static final int search_src_text = R.id.search_src_text;

    public static final int search_voice_btn = R.id.search_voice_btn;

    public static final int select_dialog_listview = R.id.select_dialog_listview;

    public static final int selected = R.id.selected;

    /**
     * SHIFT is one of the uppercase entries. Renaming it to lowercase would refer to a different,
     * undeclared R.id name.
     */
    public static final int SHIFT = R.id.SHIFT;

    public static final int shortcut = R.id.shortcut;

    public static final int showCustom = R.id.showCustom;

    public static final int showHome = R.id.showHome;

    public static final int showTitle = R.id.showTitle;

    public static final int smallLabel = R.id.smallLabel;

    public static final int snackbar_action = R.id.snackbar_action;

    public static final int snackbar_text = R.id.snackbar_text;

    public static final int snap = R.id.snap;

    public static final int spacer = R.id.spacer;

    public static final int split_action_bar = R.id.split_action_bar;

    public static final int src_atop = R.id.src_atop;

    public static final int src_in = R.id.src_in;

    public static final int src_over = R.id.src_over;

    public static final int start = R.id.start;

    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

    public static final int stretch = R.id.stretch;

    public static final int submenuarrow = R.id.submenuarrow;

    public static final int submit_area = R.id.submit_area;

    public static final int SYM = R.id.SYM;

    public static final int tabMode = R.id.tabMode;

    /**
     * tag_transition_group and the other tag_ entries are resource ids like the rest. If used as
     * keys for View.setTag(int, Object), they satisfy the platform's rule that tag keys be
     * resource ids.
     */
    public static final int tag_transition_group = R.id.tag_transition_group;

    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

    /**
     * text and text2 are different entries. The framework's android.R.id.text1 and
     * android.R.id.text2 are separate again, so a row built from a framework layout cannot be
     * searched with these fields.
     */
    public static final int text = R.id.text;

    public static final int text2 = R.id.text2;

    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

    public static final int textStart = R.id.textStart;

    public static final int time = R.id.time;

    public static final int title = R.id.title;

    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

    public static final int title_template = R.id.title_template;

    public static final int top = R.id.top;

    public static final int topPanel = R.id.topPanel;

    public static final int touch_outside = R.id.touch_outside;

    public static final int transition_current_scene = R.id.transition_current_scene;

    public static final int transition_layout_save = R.id.transition_layout_save;

    public static final int transition_position = R.id.transition_position;

    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

    public static final int transition_transform = R.id.transition_transform;

    /**
     * nav_host_fragment_container is an R.id entry placed in this group. Reading it works like
     * reading any other field, whether or not a layout in this app declares it.
     */
    public static final int nav_host_fragment_container = R.id.nav_host_fragment_container;

    public static final int view_offset_helper = R.id.view_offset_helper;

    public static final int visible = R.id.visible;

    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;

    public static final int withText = R.id.withText;

    public static final int wrap = R.id.wrap;

    /**
     * wrap_content here is an R.id entry, unrelated to ViewGroup.LayoutParams.WRAP_CONTENT, which
     * is -2. Passing ViewIds.wrap_content as a layout size would set a resource id value, not
     * wrap-content sizing.
     */
    public static final int wrap_content = R.id.wrap_content;

    // =============== Other IDs =============== //
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * The accessibility_custom_action fields cover numbers 0 through 31, which makes 32 fields.
     * They are declared in string order rather than numeric order.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * accessibility_custom_action_2 comes after _19 because of string order: 0, 1, 10 to 19, 2, 20
     * to 29, 3, 30, 31, then 4 to 9. Declaration order has no effect on the values.
     */
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    /**
     * accessibility_custom_action_9 closes the run. Counting 1 + 1 + 10 + 1 + 10 + 1 + 2 + 6 gives
     * 32, with no gap from 0 to 31.
     */
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * If action_edit_project, action_farm_story, action_more and action_noti name menu items,
     * MenuItem.getItemId() returns these same ints, so they can be compared directly in
     * onOptionsItemSelected.
     */
    public static final int action_edit_project = R.id.action_edit_project;
    public static final int action_farm_story = R.id.action_farm_story;
    public static final int action_more = R.id.action_more;
    public static final int action_noti = R.id.action_noti;
    public static final int all = R.id.all;
    public static final int box_count = R.id.box_count;
    public static final int browser_actions_header_text = R.id.browser_actions_header_text;
    public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
    public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
    public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;
    public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;
    /**
     * bt_confirm_otp and bt_confirm_password are separate entries from bt_confirm_register in the
     * defaults group. Each button needs its own name to be told apart.
     */
    public static final int bt_confirm_otp = R.id.bt_confirm_otp;
    public static final int bt_confirm_password = R.id.bt_confirm_password;
    public static final int bt_login = R.id.bt_login;
    public static final int bt_login_fb = R.id.bt_login_fb;
    public static final int bt_register = R.id.bt_register;
    public static final int bt_register_fb = R.id.bt_register_fb;
    public static final int buttonAddDevice = R.id.buttonAddDevice;
    public static final int buttonCancelInvite = R.id.buttonCancelInvite;
    public static final int buttonConfirmEmail = R.id.buttonConfirmEmail;
    public static final int button_cancel_schedule = R.id.button_cancel_schedule;
    public static final int button_delete_farm = R.id.button_delete_farm;
    public static final int button_save_schedule = R.id.button_save_schedule;
    public static final int buttons_holder = R.id.buttons_holder;
    public static final int camera = R.id.camera;
    public static final int cancel_button = R.id.cancel_button;
    public static final int card = R.id.card;
    public static final int chart = R.id.chart;
    public static final int clip_horizontal = R.id.clip_horizontal;
    public static final int clip_vertical = R.id.clip_vertical;
    public static final int collapseActionView = R.id.collapseActionView;
    /**
     * The com_facebook_ entries come from a linked library's merged resources. They are mirrored
     * here with the same names, like every other field.
     */
    public static final int com_facebook_body_frame = R.id.com_facebook_body_frame;
    public static final int com_facebook_button_xout = R.id.com_facebook_button_xout;
    public static final int com_facebook_device_auth_instructions = R.id.com_facebook_device_auth_instructions;
    public static final int com_facebook_fragment_container = R.id.com_facebook_fragment_container;
    public static final int com_facebook_login_fragment_progress_bar = R.id.com_facebook_login_fragment_progress_bar;
    public static final int com_facebook_smart_instructions_0 = R.id.com_facebook_smart_instructions_0;
    public static final int com_facebook_smart_instructions_or = R.id.com_facebook_smart_instructions_or;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = R.id.com_facebook_tooltip_bubble_view_bottom_pointer;
    public static final int com_facebook_tooltip_bubble_view_text_body = R.id.com_facebook_tooltip_bubble_view_text_body;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = R.id.com_facebook_tooltip_bubble_view_top_pointer;
    /**
     * confirmation_code is an R.id entry like its neighbours. Whether a view with this id exists
     * depends on the layout being searched.
     */
    public static final int confirmation_code = R.id.confirmation_code;
    public static final int content = R.id.content;
    public static final int customTabLayoutTab = R.id.customTabLayoutTab;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int dialog_button = R.id.dialog_button;
    public static final int dimensions = R.id.dimensions;
    public static final int direct = R.id.direct;
    public static final int editTextInputEmail = R.id.editTextInputEmail;
    public static final int editText_OTP = R.id.editText_OTP;
    public static final int editText_confirm = R.id.editText_confirm;
    public static final int editText_newpassword = R.id.editText_newpassword;
    public static final int edittext_farm_name = R.id.edittext_farm_name;
    public static final int edittext_farm_type = R.id.edittext_farm_type;
    public static final int edittext_mobile = R.id.edittext_mobile;
    public static final int et_address = R.id.et_address;
    public static final int et_city = R.id.et_city;
    public static final int et_confirm = R.id.et_confirm;
    public static final int et_district = R.id.et_district;
    public static final int et_dob = R.id.et_dob;
    public static final int et_gender = R.id.et_gender;
    public static final int et_input_dialog = R.id.et_input_dialog;
    public static final int et_mobile = R.id.et_mobile;
    public static final int et_name = R.id.et_name;
    public static final int et_password = R.id.et_password;
    public static final int et_province = R.id.et_province;
    public static final int et_ssid = R.id.et_ssid;
    public static final int et_surname = R.id.et_surname;
    public static final int et_username = R.id.et_username;
    public static final int et_zipcode = R.id.et_zipcode;
    /**
     * farmProjectGuideLineTop, farmProjectListGuideLineTop and farmProjectOrganizeGuideLineTop are
     * three entries with three values.
     */
    public static final int farmProjectGuideLineTop = R.id.farmProjectGuideLineTop;
    public static final int fixed = R.id.fixed;
    public static final int forever = R.id.forever;
    /**
     * If the fragment_ names are destinations in a navigation graph,
     * NavController.navigate(ViewIds.fragment_board_profile) uses the same int as
     * navigate(R.id.fragment_board_profile).
     */
    public static final int fragment_board_profile = R.id.fragment_board_profile;
    public static final int fragment_board_report_detail = R.id.fragment_board_report_detail;
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static final int fragment_device_list = R.id.fragment_device_list;
    public static final int fragment_device_setting = R.id.fragment_device_setting;
    public static final int gallery = R.id.gallery;
    /**
     * glide_custom_view_target_tag and fragment_container_view_tag are R.id entries, like the tag_
     * group. Any use they have as setTag keys relies on that.
     */
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static final int gone = R.id.gone;
    public static final int groupInviteCancel = R.id.groupInviteCancel;
    public static final int groupRoleSelect = R.id.groupRoleSelect;
    public static final int group_input_email = R.id.group_input_email;
    public static final int groups = R.id.groups;
    public static final int icon_only = R.id.icon_only;
    /**
     * imageView, imageView2 and imageView5 to imageView8, plus imageView4 earlier, are the only
     * imageView fields. As noted, no imageView3 is declared.
     */
    public static final int imageView = R.id.imageView;
    public static final int imageView2 = R.id.imageView2;
    public static final int imageView5 = R.id.imageView5;
    public static final int imageView6 = R.id.imageView6;
    public static final int imageView7 = R.id.imageView7;
    public static final int imageView8 = R.id.imageView8;
    public static final int imageView_custom = R.id.imageView_custom;
    public static final int imageView_right_icon = R.id.imageView_right_icon;
    public static final int imv_delete_board = R.id.imv_delete_board;
    public static final int imv_exist = R.id.imv_exist;
    public static final int imv_logo = R.id.imv_logo;
    public static final int imv_picture_farm = R.id.imv_picture_farm;
    public static final int inline = R.id.inline;
    public static final int input_farm_name = R.id.input_farm_name;
    public static final int input_farm_type = R.id.input_farm_type;
    public static final int invisible = R.id.invisible;
    public static final int large = R.id.large;
    public static final int layout_item_exist_list = R.id.layout_item_exist_list;
    public static final int layout_item_list = R.id.layout_item_list;
    public static final int layout_item_new_list = R.id.layout_item_new_list;
    public static final int linear_scroll = R.id.linear_scroll;
    public static final int login_main_container = R.id.login_main_container;
    public static final int menuAddSensorOrTitle = R.id.menuAddSensorOrTitle;
    public static final int message = R.id.message;
    public static final int messenger_send_button = R.id.messenger_send_button;
    public static final int mini = R.id.mini;
    /**
     * If mobile_navigation names a navigation graph, it still sits in R.id.
     * ViewIds.mobile_navigation then equals R.id.mobile_navigation.
     */
    public static final int mobile_navigation = R.id.mobile_navigation;
    public static final int nav_controller_view_tag = R.id.nav_controller_view_tag;
    public static final int never_display = R.id.never_display;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int open_graph = R.id.open_graph;
    public static final int page = R.id.page;
    public static final int parent = R.id.parent;
    public static final int pin = R.id.pin;
    /**
     * progressBar differs from progress_bar only by its underscore and letter case, yet each is a
     * separate R.id entry with its own int.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int radioButtonAdminTab = R.id.radioButtonAdminTab;
    /**
     * radioButtonFirst and radioButtonSecond are candidates for comparison with
     * RadioGroup.getCheckedRadioButtonId(). That method returns -1 when no button is checked,
     * which matches neither field.
     */
    public static final int radioButtonFirst = R.id.radioButtonFirst;
    public static final int radioButtonGuestTab = R.id.radioButtonGuestTab;
    public static final int radioButtonSecond = R.id.radioButtonSecond;
    public static final int radioGroupMember = R.id.radioGroupMember;
    public static final int right_side = R.id.right_side;
    public static final int save_image_matrix = R.id.save_image_matrix;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_scale_type = R.id.save_scale_type;
    public static final int second_layer = R.id.second_layer;
    public static final int sign_in_button = R.id.sign_in_button;
    public static final int small = R.id.small;
    public static final int snapMargins = R.id.snapMargins;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int standard = R.id.standard;
    public static final int tabCustomItemTitle = R.id.tabCustomItemTitle;
    public static final int tabLayout_device = R.id.tabLayout_device;
    public static final int tabLayout_sensor = R.id.tabLayout_sensor;
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    /**
     * textInputLayout through textInputLayout6 cover consecutive numbers. textInputLayout_confirm
     * and textInputLayout_newpassword are separate named entries.
     */
    public static final int textInputLayout = R.id.textInputLayout;
    public static final int textInputLayout2 = R.id.textInputLayout2;
    public static final int textInputLayout3 = R.id.textInputLayout3;
    public static final int textInputLayout4 = R.id.textInputLayout4;
    public static final int textInputLayout5 = R.id.textInputLayout5;
    public static final int textInputLayout6 = R.id.textInputLayout6;
    public static final int textInputLayout_confirm = R.id.textInputLayout_confirm;
    public static final int textInputLayout_newpassword = R.id.textInputLayout_newpassword;
    /**
     * The textView fields are not consecutive; for example, 7, 11 and 14 to 20 are absent. They
     * are listed in string order, so textView2 follows textView13.
     */
    public static final int textView10 = R.id.textView10;
    public static final int textView12 = R.id.textView12;
    public static final int textView13 = R.id.textView13;
    public static final int textView2 = R.id.textView2;
    public static final int textView21 = R.id.textView21;
    public static final int textView22 = R.id.textView22;
    public static final int textView23 = R.id.textView23;
    public static final int textView24 = R.id.textView24;
    public static final int textView26 = R.id.textView26;
    public static final int textView27 = R.id.textView27;
    public static final int textView28 = R.id.textView28;
    public static final int textView29 = R.id.textView29;
    public static final int textView3 = R.id.textView3;
    public static final int textView35 = R.id.textView35;
    public static final int textView36 = R.id.textView36;
    public static final int textView38 = R.id.textView38;
    public static final int textView39 = R.id.textView39;
    public static final int textView4 = R.id.textView4;
    public static final int textView40 = R.id.textView40;
    public static final int textView5 = R.id.textView5;
    public static final int textView6 = R.id.textView6;
    public static final int textView8 = R.id.textView8;
    /**
     * textView9 follows textView8 because of string order, just as textView4 follows textView39.
     */
    public static final int textView9 = R.id.textView9;
    public static final int textViewAccount = R.id.textViewAccount;
    public static final int textViewGuest = R.id.textViewGuest;
    public static final int textViewMaxMember = R.id.textViewMaxMember;
    public static final int textViewName = R.id.textViewName;
    public static final int textViewStatus = R.id.textViewStatus;
    public static final int textView_ref_code = R.id.textView_ref_code;
    public static final int textView_request_otp = R.id.textView_request_otp;
    public static final int text_address_layout = R.id.text_address_layout;
    public static final int text_city_layout = R.id.text_city_layout;
    public static final int text_dis_layout = R.id.text_dis_layout;
    public static final int text_dob_layout = R.id.text_dob_layout;
    public static final int text_gender_layout = R.id.text_gender_layout;
    /**
     * text_input_password_toggle and the textinput_ ids keep the exact spelling of their R.id
     * entries.
     */
    public static final int text_input_password_toggle = R.id.text_input_password_toggle;
    public static final int text_zip_layout = R.id.text_zip_layout;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int timeScheduleList = R.id.timeScheduleList;
    public static final int toggleButtonAll = R.id.toggleButtonAll;
    /**
     * The toggleButton day fields are listed alphabetically, from friday to wednesday, rather than
     * in week order. Their values have no relation to the day numbers in java.util.Calendar.
     */
    public static final int toggleButton_friday = R.id.toggleButton_friday;
    public static final int toggleButton_monday = R.id.toggleButton_monday;
    public static final int toggleButton_saturday = R.id.toggleButton_saturday;
    public static final int toggleButton_sunday = R.id.toggleButton_sunday;
    public static final int toggleButton_thursday = R.id.toggleButton_thursday;
    public static final int toggleButton_tuesday = R.id.toggleButton_tuesday;
    public static final int toggleButton_wednesday = R.id.toggleButton_wednesday;
    public static final int tv_add_photo = R.id.tv_add_photo;
    public static final int tv_avg_report = R.id.tv_avg_report;
    public static final int tv_device_name = R.id.tv_device_name;
    public static final int tv_dialog_message = R.id.tv_dialog_message;
    public static final int tv_dialog_title = R.id.tv_dialog_title;
    public static final int tv_exist = R.id.tv_exist;
    public static final int tv_forgot_password = R.id.tv_forgot_password;
    public static final int tv_hydro = R.id.tv_hydro;
    public static final int tv_image_header = R.id.tv_image_header;
    public static final int tv_name_device = R.id.tv_name_device;
    public static final int tv_put_image = R.id.tv_put_image;
    public static final int tv_register = R.id.tv_register;
    public static final int tv_sub_title_header = R.id.tv_sub_title_header;
    public static final int tv_subtitle = R.id.tv_subtitle;
    public static final int tv_temp = R.id.tv_temp;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_title_header = R.id.tv_title_header;
    public static final int tv_value_device = R.id.tv_value_device;
    public static final int tv_welcome = R.id.tv_welcome;
    public static final int tv_your_board = R.id.tv_your_board;
    /**
     * unchecked and checked are R.id entries, not check states. They are unrelated to the boolean
     * from Checkable.isChecked().
     */
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unknown = R.id.unknown;
    public static final int unlabeled = R.id.unlabeled;
    public static final int up = R.id.up;
    public static final int useLogo = R.id.useLogo;
    /**
     * viewLine and view_line are two entries with two values. A view carries only the one its
     * layout declares.
     */
    public static final int viewLine = R.id.viewLine;
    public static final int view_line = R.id.view_line;
    public static final int webview = R.id.webview;
    /**
     * wide is the last field declared. Adding an id means adding a field with the exact R.id name,
     * or code using ViewIds cannot refer to it.
     */
    public static final int wide = R.id.wide;


}
