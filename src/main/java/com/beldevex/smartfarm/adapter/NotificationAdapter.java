/*
 * Displays paged notifications in a RecyclerView, mixing data rows for NotificationDataItem with a
 * loading row for NotificationLoading. New pages arrive through updateNotifications, which hands
 * the PagedList to PagedListAdapter so that NotificationDiffCallback decides which rows moved or
 * changed. Each data row is tinted with a color derived from the notification type and shows a
 * title, message, board status, date and time. For some types it also shows accept and decline
 * buttons, which pass the organize id, invite id and an action string to the callback set with
 * setActionCallback, looked up at tap time.
 */
package com.beldevex.smartfarm.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.ViewIds;
import com.beldevex.smartfarm.http.DateUtils;
import com.beldevex.smartfarm.model.notification.NotificationBase;
import com.beldevex.smartfarm.model.notification.NotificationDataItem;
import com.beldevex.smartfarm.model.notification.NotificationLoading;
import com.sfie451.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NotificationAdapter extends PagedListAdapter<NotificationBase, RecyclerView.ViewHolder> {

    static {
        // A Companion instance is created once when the class loads and is not stored.
        new Companion(null);
    }

    /**
     * Receives organize id, invite id and action string from the invite buttons; it is null until
     * setActionCallback is called, and taps then do nothing.
     */
    private Function3<? super Integer, ? super Integer, ? super String, Unit> actionCallback;


    public NotificationAdapter() {
        super(new NotificationDiffCallback());
    }

    /**
     * Button handlers look the callback up when tapped, so a new callback also applies to rows
     * bound before this call.
     */
    public final void setActionCallback(Function3<? super Integer, ? super Integer, ? super String, Unit> callback) {
        actionCallback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // getItem can return null for a page placeholder; null matches neither check and, like any
        // other subtype, ends in the exception below.
        NotificationBase notification = getItem(position);
        if (notification instanceof NotificationDataItem) {
            return 0;
        }
        if (notification instanceof NotificationLoading) {
            return 1;
        }
        throw new IllegalStateException("get Item View Type Not Found in " + this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        // View type 0 inflates the notification row and 1 the loading row; any other value throws.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_adapter_noti, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                holder = new NotificationViewHolder(view);
                break;
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_loading_adapter, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "view");
                holder = new LoadingViewHolder(view);
                break;
            }
            default:
                throw new IllegalStateException("" + this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder notiHolder = (NotificationViewHolder) holder;
            NotificationBase base = getItem(position);
            // A non-data item is turned into null, which casts without error, so bindNotification
            // leaves the row unchanged.
            if (!(base instanceof NotificationDataItem)) {
                base = null;
            }
            notiHolder.bindNotification((NotificationDataItem) base);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).bindLoading();
        }
    }

    public final void updateNotifications(PagedList<NotificationBase> listNotification) {
        Intrinsics.checkNotNullParameter(listNotification, "listNotification");
        // PagedListAdapter compares the new list with the current one through
        // NotificationDiffCallback and dispatches only the resulting inserts, removals, moves and
        // changes.
        submitList(listNotification);
    }

    /**
     * Decides row identity for list updates: only a pair of data items is compared by ids, and any
     * other pair, such as two loading rows or a loading row and a data item, counts as the same
     * item, leaving areContentsTheSame to decide whether it is rebound.
     */
    private static final class NotificationDiffCallback extends DiffUtil.ItemCallback<NotificationBase> {
        @Override
        public boolean areItemsTheSame(NotificationBase oldItem, NotificationBase newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            boolean result = true;
            if (oldItem instanceof NotificationDataItem && newItem instanceof NotificationDataItem) {
                NotificationDataItem oldNoti = (NotificationDataItem) oldItem;
                NotificationDataItem newNoti = (NotificationDataItem) newItem;
                // Both ids must match: items with invite id 12 and organize ids 4 and 5 are
                // different rows.
                result = Intrinsics.areEqual(oldNoti.getInviteId(), newNoti.getInviteId())
                        && Intrinsics.areEqual(oldNoti.getOrganizeId(), newNoti.getOrganizeId());
            }
            return result;
        }

        @Override
        public boolean areContentsTheSame(NotificationBase oldItem, NotificationBase newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Relies on the models' equals, so rows whose items are equal keep their views and are
            // not rebound.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {

        public NotificationViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        /**
         * Branches are tested top to bottom and the first match decides; two of them return the
         * disable color at once, and a state matching none falls through to the offline color. The
         * result is a resolved color int, not a resource id.
         */
        private int resolveStatusColor(Context context, String boardState) {
            int colorRes;
            if (StringsKt.contains((CharSequence) boardState, (CharSequence) "", false)) {
                colorRes = R.color.notification_color_open;
            } else if (StringsKt.contains((CharSequence) boardState, (CharSequence) "", false)) {
                return ContextCompat.getColor(context, R.color.notification_color_disable);
            } else if (StringsKt.contains((CharSequence) boardState, (CharSequence) "", false)) {
                colorRes = R.color.notification_color_online;
            } else if (StringsKt.contains((CharSequence) boardState, (CharSequence) "", false)) {
                colorRes = R.color.notification_color_remove;
            } else if (StringsKt.contains((CharSequence) boardState, (CharSequence) "", false)) {
                colorRes = R.color.notification_color_add;
            } else if (StringsKt.contains((CharSequence) boardState, (CharSequence) "", false)) {
                return ContextCompat.getColor(context, R.color.notification_color_disable);
            } else {
                colorRes = R.color.notification_color_offline;
            }
            return ContextCompat.getColor(context, colorRes);
        }

        /**
         * Type "7" shows the board name alone, for example "Pump House"; any other type, including
         * null, prefixes notification_title_board and a space, giving "<title> Pump House". A
         * missing board name becomes the empty_string resource in both cases.
         */
        private CharSequence buildTitle(Context context, NotificationDataItem item) {
            String boardName;
            String type = item.getTypeNotification();
            // The String hashCode of "7" is 55, so this test only short-cuts before equals makes
            // the final decision.
            if (type != null && type.hashCode() == 55 && type.equals("7")) {
                boardName = item.getBoardName();
                if (boardName == null) {
                    boardName = context.getString(R.string.empty_string);
                }
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(context.getString(R.string.notification_title_board)).append(' ');
                String tempName = item.getBoardName();
                if (tempName == null) {
                    tempName = context.getString(R.string.empty_string);
                    Intrinsics.checkNotNullExpressionValue(tempName, "context.getString(R.string.empty_string)");
                }
                sb.append(tempName);
                boardName = sb.toString();
            }
            return boardName;
        }

        /**
         * With a null type nothing here runs, so the invite group keeps the visibility from the
         * row's previous use. When the type matches, both buttons are wired and the group is
         * shown; otherwise the group is hidden.
         */
        private void bindInviteActions(View view, final NotificationDataItem item) {
            String notiType = item.getTypeNotification();
            if (notiType != null) {
                int groupVisibility;
                if (StringsKt.contains(notiType, (CharSequence) "", false)) {
                    ((AppCompatTextView) view.findViewById(ViewIds.notificationListDeclineBt))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    // The callback is fetched at tap time, while item is the one
                                    // captured for this bind; each matching bind replaces the
                                    // handler, so a recycled row never reports an older item.
                                    Function3<Integer, Integer, String, Unit> callback = NotificationAdapter.this.getActionCallback();
                                    if (callback != null) {
                                        // Decline sends the string "denine", used here as it
                                        // stands, and accept below sends "accept"; these strings
                                        // are all the callback gets to tell the two apart.
                                        Unit result = callback.invoke(item.getOrganizeId(), item.getInviteId(), "denine");
                                    }
                                }
                            });
                    ((AppCompatTextView) view.findViewById(ViewIds.notificationListAcceptBt))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    Function3<Integer, Integer, String, Unit> callback = NotificationAdapter.this.getActionCallback();
                                    if (callback != null) {
                                        Unit result = callback.invoke(item.getOrganizeId(), item.getInviteId(), "accept");
                                    }
                                }
                            });
                    groupVisibility = View.VISIBLE;
                } else {
                    groupVisibility = View.GONE;
                }
            // Setting the Group's visibility changes every view it references at once.
            View group = view.findViewById(ViewIds.notificationInviteGroup);
            Intrinsics.checkNotNullExpressionValue(group, "notificationInviteGroup");
            ((Group) group).setVisibility(groupVisibility);
            }
        }

        /**
         * A null item binds nothing and leaves the previous contents in place. Otherwise the
         * status color is resolved from the notification type, not from the board status, and
         * applied to the indicator, status label, barrier and the board name, date and time texts
         * before the texts are set.
         */
        public final void bindNotification(final NotificationDataItem item) {
            if (item != null) {
                View view = itemView;
                    Context context = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");

                    CharSequence title = buildTitle(context, item);

                    CharSequence statusText;
                    Context statusContext = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(statusContext, "context");
                String status = item.getTypeNotification();
                // A null type becomes the empty_string resource so resolveStatusColor always
                // receives a non-null string.
                if (status == null) {
                    status = itemView.getContext().getString(R.string.empty_string);
                    Intrinsics.checkNotNullExpressionValue(status, "context.getString(R.string.empty_string)");
            }
            int statusColor = resolveStatusColor(statusContext, status);

                    View vStatus = view.findViewById(ViewIds.notificationListItemColorStatus);
                    Intrinsics.checkNotNullExpressionValue(vStatus, "notificationListItemColorStatus");
                    ((AppCompatImageView) vStatus).setBackgroundTintList(ColorStateList.valueOf(statusColor));
                    View tvStatus = view.findViewById(ViewIds.notificationListItemNameStatus);
                    Intrinsics.checkNotNullExpressionValue(tvStatus, "notificationListItemNameStatus");
                    ((TextView) tvStatus).setBackgroundTintList(ColorStateList.valueOf(statusColor));
                    ((AppCompatImageView) view.findViewById(ViewIds.notificationListItemBarrierColor))
                            .setBackgroundColor(statusColor);
                    ((AppCompatTextView) view.findViewById(ViewIds.notificationListItemNameBoard))
                            .setTextColor(statusColor);
                    ((AppCompatTextView) view.findViewById(ViewIds.notificationListItemDate))
                            .setTextColor(statusColor);
                    ((AppCompatTextView) view.findViewById(ViewIds.notificationListItemDateTime))
                            .setTextColor(statusColor);

                    AppCompatTextView tvBoardName = (AppCompatTextView) view.findViewById(ViewIds.notificationListItemNameBoard);
                    Intrinsics.checkNotNullExpressionValue(tvBoardName, "notificationListItemNameBoard");
                    tvBoardName.setText(title);

                    AppCompatTextView tvMessage = (AppCompatTextView) view.findViewById(ViewIds.notificationListItemMessage);
                    Intrinsics.checkNotNullExpressionValue(tvMessage, "notificationListItemMessage");
                    String message = item.getMessage();
                    // A null message falls back to the empty_string resource rather than leaving
                    // the previous row's text.
                    if (message == null) {
                        message = view.getContext().getString(R.string.empty_string);
                    }
                    tvMessage.setText(message);

                    AppCompatTextView tvBoardStatus = (AppCompatTextView) view.findViewById(ViewIds.notificationListItemNameStatus);
                    Intrinsics.checkNotNullExpressionValue(tvBoardStatus, "notificationListItemNameStatus");
                    statusText = item.getBoardStatus();
                    // Board status is shown as text only; it plays no part in the color.
                    if (statusText == null) {
                        statusText = view.getContext().getString(R.string.empty_string);
                    }
                    tvBoardStatus.setText(statusText);

                    CharSequence createdDate = item.getCreatedDate();
                    boolean usePlaceholderDate;
                    // Null and empty dates both take the placeholder branch; only a non-empty date
                    // is passed to DateUtils.
                    if (createdDate == null) {
                        usePlaceholderDate = true;
                    } else {
                        usePlaceholderDate = createdDate.length() == 0;
                    }
                    if (usePlaceholderDate) {
                        AppCompatTextView tvDate = (AppCompatTextView) view.findViewById(ViewIds.notificationListItemDate);
                        Intrinsics.checkNotNullExpressionValue(tvDate, "notificationListItemDate");
                        tvDate.setText(view.getContext().getString(R.string.empty_string));
                        AppCompatTextView tvTime = (AppCompatTextView) view.findViewById(ViewIds.notificationListItemDateTime);
                        Intrinsics.checkNotNullExpressionValue(tvTime, "notificationListItemDateTime");
                        tvTime.setText(view.getContext().getString(R.string.empty_string));
                        // Invite actions are bound in both branches, after the texts, so the
                        // buttons always follow the item just shown.
                        bindInviteActions(view, item);
                    } else {
                        String dateSource = item.getCreatedDate();
                        if (dateSource != null) {
                            // The same createdDate string feeds both conversions: shortenDate
                            // gives the date text and toTimeString the time text.
                            String dateText = DateUtils.INSTANCE.shortenDate(dateSource);
                            String timeSource = item.getCreatedDate();
                            if (timeSource != null) {
                                String timeText = DateUtils.INSTANCE.toTimeString(timeSource);
                                AppCompatTextView tvDate = (AppCompatTextView) view.findViewById(ViewIds.notificationListItemDate);
                                Intrinsics.checkNotNullExpressionValue(tvDate, "notificationListItemDate");
                                tvDate.setText(dateText);
                                AppCompatTextView tvTime = (AppCompatTextView) view.findViewById(ViewIds.notificationListItemDateTime);
                                Intrinsics.checkNotNullExpressionValue(tvTime, "notificationListItemDateTime");
                                tvTime.setText(timeText);
                                Intrinsics.checkNotNullExpressionValue(view, "this");
                                bindInviteActions(view, item);
                            }
                        }
            }
        }

            }
        }

    /**
     * Holder for the loading row, whose layout is shown as inflated.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

        public final void bindLoading() {
            // The loading row has no data to bind.
        }
    }

    /**
     * Narrows the stored wildcard type for callers; the button handlers call this at tap time.
     */
    public final Function3<Integer, Integer, String, Unit> getActionCallback() {
        return (Function3<Integer, Integer, String, Unit>) actionCallback;
    }

    /**
     * Has no members beyond its constructors; the marker constructor only delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
