/*
 * Shows a mixed list of farm items in a RecyclerView and picks one of five row layouts by the
 * item's concrete type. Callers pass items through submitFarmList or submitFilteredByRoles, and
 * ListAdapter diffs them with ItemDiffCallback. getItemViewType then maps each item to a code,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the item
 * to that holder's bind. Row taps go to four optional callbacks held on the adapter. Holders read
 * these at tap time, so the callbacks can be set or replaced after rows are bound, and a null
 * callback makes the tap do nothing.
 */
package com.beldevex.smartfarm.view.mainpage.farmproject;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.dialogs.AdminRoles;
import com.beldevex.smartfarm.dialogs.OwnerRoles;
import com.beldevex.smartfarm.dialogs.RoleBase;
import com.beldevex.smartfarm.dialogs.UiHelpersKt;
import com.beldevex.smartfarm.model.dataObject.FarmProjectList;
import com.sfie451.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The type codes 0 to 4 returned by getItemViewType must stay in step with the cases in
 * onCreateViewHolder. Adding a FarmItem kind needs a new code, a layout case, a holder and a bind
 * branch, or getItemViewType throws.
 */
public final class FarmProjectAdapter extends ListAdapter<
        FarmItem, RecyclerView.ViewHolder> {

    /**
     * Row for a FarmProjectOrganizeListData: the role title, the member name, a role-based
     * placeholder photo, and a tap that hands the same data object to onOrganizeClick.
     */
    public final class OrganizeViewHolder extends RecyclerView.ViewHolder {

        public OrganizeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public final void bind(final FarmProjectOrganizeListData data) {
            // A null data means onBindViewHolder got an item of another kind, and the row then
            // keeps whatever an earlier bind left in it.
            if (data != null) {
                View root = this.itemView;
                TextView farmProjectOrganizeRolesTitle =
                        (AppCompatTextView) root.findViewById(ViewIds.farmProjectOrganizeRolesTitle);
                Intrinsics.checkExpressionValueIsNotNull(farmProjectOrganizeRolesTitle, "farmProjectOrganizeRolesTitle");
                // getTitleRes gives a string resource id, so it is resolved through the row's
                // context before being shown.
                farmProjectOrganizeRolesTitle.setText(root.getContext().getString(data.getRolesValue().getTitleRes()));
                TextView farmProjectOrganizeRolesUserName =
                        (AppCompatTextView) root.findViewById(ViewIds.farmProjectOrganizeRolesUserName);
                Intrinsics.checkExpressionValueIsNotNull(farmProjectOrganizeRolesUserName, "farmProjectOrganizeRolesUserName");
                farmProjectOrganizeRolesUserName.setText(data.getName());
                // Admin roles get the admin placeholder; every other role, owner included, gets
                // the guest placeholder.
                int placeholderImage = data.getRolesValue() instanceof AdminRoles ?
                        R.mipmap.place_holder_admin : R.mipmap.place_holder_guest;
                UiHelpersKt.loadImageByUrl(root.getContext(), data.getPhotoUrl(), placeholderImage,
                        (AppCompatImageView) root.findViewById(ViewIds.farmProjectOrganizeRolesPhotoCover));
                ConstraintLayout farmProjectOrganizeRolesParent =
                        (ConstraintLayout) root.findViewById(ViewIds.farmProjectOrganizeRolesParent);
                farmProjectOrganizeRolesParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The callback is read when the tap happens, not when the row is bound, so
                        // a listener set later still fires.
                        Function1<FarmProjectOrganizeListData, Unit> onOrganizeClick =
                                FarmProjectAdapter.this.getOnOrganizeClick();
                        if (onOrganizeClick != null) {
                            onOrganizeClick.invoke(data);
                        }
                    }
                });
            }
        }
    }

    /**
     * Row for a FarmProjectListData: the farm name, its photo, and a tap that builds a FarmInfo
     * for onFarmClick.
     */
    public final class RolesViewHolder extends RecyclerView.ViewHolder {

        public RolesViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public final void bind(final FarmProjectListData data) {
            if (data != null) {
                View root = this.itemView;
                TextView farmProjectRolesTitle =
                        (AppCompatTextView) root.findViewById(ViewIds.farmProjectRolesTitle);
                Intrinsics.checkExpressionValueIsNotNull(farmProjectRolesTitle, "farmProjectRolesTitle");
                farmProjectRolesTitle.setText(data.getName());
                ConstraintLayout farmProjectOwnerParent =
                        (ConstraintLayout) root.findViewById(ViewIds.farmProjectOwnerParent);
                // Setting the listener on each bind replaces the one from the row's earlier item,
                // so a recycled row reports its current item.
                farmProjectOwnerParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Function1<FarmProjectList.FarmInfo, Unit> onFarmClick =
                                FarmProjectAdapter.this.getOnFarmClick();
                        if (onFarmClick != null) {
                            // A fresh FarmInfo is built from the row's data on each tap, so the
                            // callback gets a new object rather than the list item.
                            FarmProjectList.FarmInfo farmInfo = new FarmProjectList.FarmInfo();
                            Integer itemId = data.getItemId();
                            // A null item id becomes -1; for example, data with itemId null and
                            // name "A" yields a FarmInfo with id -1 and name "A".
                            farmInfo.setId(itemId != null ? itemId.intValue() : -1);
                            farmInfo.setName(data.getName());
                            FarmProjectList.FarmInfo.ImageBean imageBean = new FarmProjectList.FarmInfo.ImageBean();
                            imageBean.setLink(data.getPhotoUrl());
                            farmInfo.setImage(imageBean);
                            onFarmClick.invoke(farmInfo);
                        }
                    }
                });
                // Unlike the organize row, no role-based placeholder is passed here.
                UiHelpersKt.loadImageByUrl$default(root.getContext(), data.getPhotoUrl(), null,
                        (AppCompatImageView) root.findViewById(ViewIds.farmProjectRolesPhotoCover), 2, null);
            }
        }
    }

    /**
     * Header row showing a title on a background colored by the member roles; a tap calls
     * onMemberHeaderClick with no arguments.
     */
    public final class MemberHeaderViewHolder extends RecyclerView.ViewHolder {

        public MemberHeaderViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public final void bind(FarmOrganizeMemberHeader data) {
            if (data != null) {
                View root = this.itemView;
                TextView memberHeaderMemberName =
                        (AppCompatTextView) root.findViewById(ViewIds.memberHeaderMemberName);
                Intrinsics.checkExpressionValueIsNotNull(memberHeaderMemberName, "memberHeaderMemberName");
                // The same view is looked up again below to set its background; ContextCompat
                // turns the roles' color resource id into a color value.
                memberHeaderMemberName.setText(data.getTitle());
                ((AppCompatTextView) root.findViewById(ViewIds.memberHeaderMemberName)).
                        setBackgroundColor(ContextCompat.getColor(root.getContext(), data.getMemberRoles().getColorRes()));
                ConstraintLayout memberHeaderParent =
                        (ConstraintLayout) root.findViewById(ViewIds.memberHeaderParent);
                memberHeaderParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Function0<Unit> onMemberHeaderClick =
                                FarmProjectAdapter.this.getOnMemberHeaderClick();
                        if (onMemberHeaderClick != null) {
                            onMemberHeaderClick.invoke();
                        }
                    }
                });
            }
        }
    }

    /**
     * Placeholder row that submitFilteredByRoles shows when no item matches the role; its message
     * depends on the role stored in the FarmProjectEmptyData.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public final void bind(FarmProjectEmptyData data) {
            if (data != null) {
                View root = this.itemView;
                TextView emptyProjectMessage =
                        (AppCompatTextView) root.findViewById(ViewIds.emptyProjectMessage);
                Intrinsics.checkExpressionValueIsNotNull(emptyProjectMessage, "emptyProjectMessage");
                Context context = root.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                emptyProjectMessage.setText(buildEmptyMessage(context, data.getItemRoles()));
            }
        }

        /**
         * Owner roles and a null role both give the owner message, admin roles give the admin
         * message, and any other role gives the guest message.
         */
        private String buildEmptyMessage(Context context, RoleBase itemRoles) {
            String message;
            if (itemRoles != null) {
                if (itemRoles instanceof OwnerRoles) {
                    message = context.getString(R.string.emptyOwnerMessage);
                    Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.emptyOwnerMessage)");
                } else if (itemRoles instanceof AdminRoles) {
                    message = context.getString(R.string.emptyAdminMessage);
                    Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.emptyAdminMessage)");
                } else {
                    message = context.getString(R.string.emptyGuestMessage);
                    Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.emptyGuestMessage)");
                }
                return message;
            }
            message = context.getString(R.string.emptyOwnerMessage);
            Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.string.emptyOwnerMessage)");
            return message;
        }
    }

    /**
     * Row for a pending invite with accept and decline buttons; both report through onInviteAction
     * with the invite id, the organize id and an action string.
     */
    public final class InviteViewHolder extends RecyclerView.ViewHolder {

        public InviteViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public final void bind(final FarmOrganizeInviteData data) {
            if (data != null) {
                View root = this.itemView;
                TextView farmProjectOrganizeInviteRolesTitle =
                        (AppCompatTextView) root.findViewById(ViewIds.farmProjectOrganizeInviteRolesTitle);
                Intrinsics.checkExpressionValueIsNotNull(farmProjectOrganizeInviteRolesTitle, "farmProjectOrganizeInviteRolesTitle");
                // The title view shows the user's name, while the view below shows the invite
                // title chosen by role.
                farmProjectOrganizeInviteRolesTitle.setText(data.getUserName());
                TextView farmProjectOrganizeInviteRolesUserName =
                        (AppCompatTextView) root.findViewById(ViewIds.farmProjectOrganizeInviteRolesUserName);
                Intrinsics.checkExpressionValueIsNotNull(farmProjectOrganizeInviteRolesUserName, "farmProjectOrganizeInviteRolesUserName");
                Context context = root.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                farmProjectOrganizeInviteRolesUserName.setText(buildInviteTitle(context, data.getRoleSet()));
                int placeholderImage = data.getRoleSet() instanceof AdminRoles ?
                        R.mipmap.place_holder_admin : R.mipmap.place_holder_guest;
                // No photo URL is passed, so only the role-based placeholder is given to the
                // loader.
                UiHelpersKt.loadImageByUrl(root.getContext(), null, placeholderImage,
                        (AppCompatImageView) root.findViewById(ViewIds.farmProjectOrganizeInviteRolesPhotoCover));
                ((AppCompatTextView) root.findViewById(ViewIds.farmProjectOrganizeInviteAcceptBt)).
                        setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Function3<Integer, Integer, String, Unit> onInviteAction =
                                FarmProjectAdapter.this.getOnInviteAction();
                        if (onInviteAction != null) {
                            // The action string is the only thing that tells the accept and
                            // decline buttons apart in the callback.
                            onInviteAction.invoke(data.getInviteId(), data.getOrganizeId(), "accept");
                        }
                    }
                });
                ((AppCompatTextView) root.findViewById(ViewIds.farmProjectOrganizeInviteDeclineBt)).
                        setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        Function3<Integer, Integer, String, Unit> onInviteAction =
                                FarmProjectAdapter.this.getOnInviteAction();
                        if (onInviteAction != null) {
                            onInviteAction.invoke(data.getInviteId(), data.getOrganizeId(), "denine");
                        }
                    }
                });
            }
        }

        /**
         * Admin roles get the admin invite title; any other role, or null, gets the guest title.
         */
        private String buildInviteTitle(Context context, RoleBase roleSet) {
            return roleSet instanceof AdminRoles ?
                    context.getString(R.string.invite_title_admin) :
                    context.getString(R.string.invite_title_guest);
        }
    }

    /**
     * Diff rules for ListAdapter: identity compares only the roles of two items of the same kind,
     * while contents compare whole items with equals.
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback<FarmItem> {
        // Items of the same kind are the same item when their roles are equal
        @Override
        public boolean areItemsTheSame(FarmItem oldItem, FarmItem newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            RoleBase oldRole;
            RoleBase newRole;
            if (((oldItem instanceof FarmProjectListData) && (newItem instanceof FarmProjectListData))) {
                oldRole = ((FarmProjectListData)oldItem).getRoleInfo();
                newRole = ((FarmProjectListData)newItem).getRoleInfo();
            } else if (((oldItem instanceof FarmProjectOrganizeListData) && (newItem instanceof FarmProjectOrganizeListData))) {
                oldRole = ((FarmProjectOrganizeListData)oldItem).getRolesValue();
                newRole = ((FarmProjectOrganizeListData)newItem).getRolesValue();
            } else if (((oldItem instanceof FarmProjectEmptyData) && (newItem instanceof FarmProjectEmptyData))) {
                oldRole = ((FarmProjectEmptyData)oldItem).getItemRoles();
                newRole = ((FarmProjectEmptyData)newItem).getItemRoles();
            } else {
                // Pairs not matched above, such as two member headers, are treated as the same
                // item and left to areContentsTheSame.
                if (!(((oldItem instanceof FarmOrganizeInviteData) && (newItem instanceof FarmOrganizeInviteData)))) {
                    return true;
                }
                oldRole = ((FarmOrganizeInviteData)oldItem).getRoleSet();
                newRole = ((FarmOrganizeInviteData)newItem).getRoleSet();
            }
            // Roles are compared with null-aware equality, so two items with null roles count as
            // the same item.
            return Intrinsics.areEqual(oldRole, newRole);
        }

        @Override
        public boolean areContentsTheSame(FarmItem oldItem, FarmItem newItem) {
            Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
            Intrinsics.checkParameterIsNotNull(newItem, "newItem");
            // Relies on each item kind's equals; FarmProjectListData compares all four of its
            // fields, so a changed name or photo rebinds the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    static {
        new Companion(null);
    }

    /**
     * Optional tap callbacks; each is null until its setter is called, and holders skip the call
     * while it is null.
     */
    private Function0<Unit> onMemberHeaderClick;
    private Function1<? super FarmProjectList.FarmInfo, Unit> onFarmClick;
    private Function1<? super FarmProjectOrganizeListData, Unit> onOrganizeClick;
    private Function3<? super Integer, ? super Integer, ? super String, Unit> onInviteAction;
    /**
     * Each adapter diffs with its own ItemDiffCallback; ListAdapter runs the diff off the main
     * thread and applies the changes when it finishes.
     */
    public FarmProjectAdapter() {
        super(new ItemDiffCallback());
    }

    /**
     * Copies into a new list before submitList because ListAdapter ignores a submission that is
     * the same list instance it already holds. A caller that reuses and edits one list therefore
     * still gets a diff.
     */
    public final void submitFarmList(ArrayList<FarmItem> listOfFarmDetail) {
        Intrinsics.checkParameterIsNotNull(listOfFarmDetail, "listOfFarmDetail");
        ArrayList farmList = new ArrayList();
        farmList.addAll(listOfFarmDetail);
        submitList(farmList);
    }

    /**
     * Keeps only items whose getRoles equals the given roles, in their order. For example, items
     * [owner A, admin B, owner C] filtered by owner submit [A, C], while filtering them by a guest
     * role submits a single FarmProjectEmptyData carrying that role.
     */
    public final void submitFilteredByRoles(ArrayList<FarmItem> listOfFarmProject, RoleBase roles) {
        Intrinsics.checkParameterIsNotNull(listOfFarmProject, "listOfFarmProject");
        Intrinsics.checkParameterIsNotNull(roles, "roles");
        ArrayList farmList = new ArrayList();
        farmList.addAll(listOfFarmProject);
        ArrayList filteredList = new ArrayList();
        Iterator it = farmList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Roles are matched with equals, so a match depends on how each RoleBase kind defines
            // equality, not just on its class.
            if (Intrinsics.areEqual(((FarmItem)next).getRoles(), roles)) {
                filteredList.add(next);
            }
        }
        if (filteredList.isEmpty()) {
            // The copy is reused to hold the single empty row, so the submitted list is again a
            // new instance.
            farmList.clear();
            farmList.add(new FarmProjectEmptyData(null, roles, 1, null));
            submitList(farmList);
        } else {
            submitList(filteredList);
        }
    }

    /**
     * Type codes: 0 farm, 1 organize, 2 empty, 3 member header, 4 invite. An item of any other
     * FarmItem kind throws IllegalStateException.
     */
    @Override
    public int getItemViewType(int position) {
        // getItem reads the list ListAdapter has committed, which can lag a just-submitted list
        // until its diff completes.
        FarmItem item = getItem(position);
        if ((item instanceof FarmProjectListData)) {
            return 0;
        }
        if ((item instanceof FarmProjectOrganizeListData)) {
            return 1;
        }
        if ((item instanceof FarmProjectEmptyData)) {
            return 2;
        }
        if ((item instanceof FarmOrganizeMemberHeader)) {
            return 3;
        }
        if ((item instanceof FarmOrganizeInviteData)) {
            return 4;
        }
        throw new IllegalStateException("View Type Not Found in " + FarmProjectAdapter.class);
    }

    /**
     * Each code inflates its own layout without attaching it to the parent, since RecyclerView
     * attaches rows itself; a code outside 0 to 4 throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View layout;
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        switch (viewType) {
            case 0:
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_farm_project_roles, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(layout, "view");
                viewHolder = new RolesViewHolder(layout);
                break;
            case 1:
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_farm_project_organize, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(layout, "view");
                viewHolder = new OrganizeViewHolder(layout);
                break;
            case 2:
                layout = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.layout_empty_project, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(layout, "view");
                viewHolder = new EmptyViewHolder(layout);
                break;
            case 3:
                layout = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.layout_member_header, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(layout, "view");
                viewHolder = new MemberHeaderViewHolder(layout);
                break;
            case 4:
                layout = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.layout_farm_project_invite, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(layout, "view");
                viewHolder = new InviteViewHolder(layout);
                break;
            default:
                throw new IllegalStateException("ViewHolder Not Found in " + FarmProjectAdapter.class.toString());
        }
        return viewHolder;
    }

    /**
     * The holder kind picks the branch, and an item of the wrong kind is passed as null, which the
     * bind methods ignore. With the type codes above, the item matches its holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        FarmItem item = getItem(position);
        if ((holder instanceof RolesViewHolder)) {
            ((RolesViewHolder)holder).bind(item instanceof FarmProjectListData ? (FarmProjectListData) item : null);
        } else if ((holder instanceof OrganizeViewHolder)) {
            ((OrganizeViewHolder)holder).bind(item instanceof FarmProjectOrganizeListData ? (FarmProjectOrganizeListData) item : null);
        } else if ((holder instanceof EmptyViewHolder)) {
            ((EmptyViewHolder)holder).bind(item instanceof FarmProjectEmptyData ? (FarmProjectEmptyData) item : null);
        } else if ((holder instanceof MemberHeaderViewHolder)) {
            ((MemberHeaderViewHolder)holder).bind(item instanceof FarmOrganizeMemberHeader ? (FarmOrganizeMemberHeader) item : null);
        } else if ((holder instanceof InviteViewHolder)) {
            ((InviteViewHolder)holder).bind(item instanceof FarmOrganizeInviteData ? (FarmOrganizeInviteData) item : null);
        }
    }

    public final void setOnFarmClick(Function1<? super FarmProjectList.FarmInfo, Unit> onFarmClick) {
        this.onFarmClick = onFarmClick;
    }

    /**
     * The getters narrow the stored wildcard type with an unchecked cast, so holders can invoke
     * the callbacks with exact argument types.
     */
    public final Function1<FarmProjectList.FarmInfo, Unit> getOnFarmClick() {
        return (Function1<FarmProjectList.FarmInfo, Unit>) this.onFarmClick;
    }

    public final void setOnMemberHeaderClick(Function0<Unit> onMemberHeaderClick) {
        this.onMemberHeaderClick = onMemberHeaderClick;
    }

    public final Function0<Unit> getOnMemberHeaderClick() {
        return this.onMemberHeaderClick;
    }

    public final void setOnOrganizeClick(Function1<? super FarmProjectOrganizeListData, Unit> onOrganizeClick) {
        this.onOrganizeClick = onOrganizeClick;
    }

    public final Function1<FarmProjectOrganizeListData, Unit> getOnOrganizeClick() {
        return (Function1<FarmProjectOrganizeListData, Unit>) this.onOrganizeClick;
    }

    public final void setOnInviteAction(Function3<? super Integer, ? super Integer, ? super String, Unit> onInviteAction) {
        this.onInviteAction = onInviteAction;
    }

    public final Function3<Integer, Integer, String, Unit> getOnInviteAction() {
        return (Function3<Integer, Integer, String, Unit>) this.onInviteAction;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
