/*
 * Shows a list of time schedules in a RecyclerView, one row per TimeScheduleItem with a start time
 * button, an end time button and an active checkbox. Callers set the two listeners and then push
 * data through submitItems. ListAdapter diffs each new list with ScheduleDiffCallback and binds
 * each row through ScheduleViewHolder. The holder never changes an item: a checkbox toggle or a
 * time picked in a TimePickerDialog is only reported to the matching listener with the item's id.
 * The row's time text changes only when the caller submits an updated list.
 */
package com.beldevex.smartfarm.view.deviceControl.schedule;

import android.app.TimePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevex.smartfarm.ViewIds;
import com.sfie451.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ScheduleListAdapter extends ListAdapter<ScheduleItem, RecyclerView.ViewHolder> {

    /**
     * Receives the item id (0 when the item has none) and the new checked state whenever a row's
     * active checkbox changes; while null, toggles are not reported.
     */
    private Function2<? super Long, ? super Boolean, Unit> activeChangedListener;

    /**
     * Receives the item id, whether the start time (true) or end time (false) was picked, and the
     * chosen time in epoch milliseconds; while null, picks are dropped.
     */
    private Function3<? super Long, ? super Boolean, ? super Long, Unit> timeChangedListener;

    static {
        new Companion(null);
    }

    public ScheduleListAdapter() {
        super(new ScheduleDiffCallback());
    }

    public final void setActiveChangedListener(Function2<? super Long, ? super Boolean, Unit> listener) {
        this.activeChangedListener = listener;
    }

    public final void setTimeChangedListener(Function3<? super Long, ? super Boolean, ? super Long, Unit> listener) {
        this.timeChangedListener = listener;
    }

    /**
     * The cast only narrows the wildcard types so the view holder can pass Long and Boolean
     * arguments to the stored listener.
     */
    @SuppressWarnings("unchecked")
    public final Function2<Long, Boolean, Unit> getActiveChangedListener() {
        return (Function2<Long, Boolean, Unit>) activeChangedListener;
    }

    @SuppressWarnings("unchecked")
    public final Function3<Long, Boolean, Long, Unit> getTimeChangedListener() {
        return (Function3<Long, Boolean, Long, Unit>) timeChangedListener;
    }

    /**
     * Copies the entries into a new list before submitting, because ListAdapter skips diffing when
     * handed the list instance it already holds, so a caller that mutates and resubmits its own
     * list would otherwise see no update.
     */
    public final void submitItems(CopyOnWriteArrayList<ScheduleItem> scheduleListItem) {
        CopyOnWriteArrayList<ScheduleItem> list = new CopyOnWriteArrayList<>();
        list.addAll(scheduleListItem);
        submitList(list);
    }

    @Override
    public int getItemViewType(int position) {
        ScheduleItem element = getItem(position);
        if (element instanceof TimeScheduleItem) {
            return 0;
        } else {
            throw new IllegalStateException("View Type Not Found in " + this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes from getItemViewType; inflating with attachToRoot false leaves attaching
        // the row to RecyclerView.
        if (viewType == 0) {
            return new ScheduleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_schedule_list_adapter, parent, false));
        } else {
            throw new IllegalStateException("view Holder Not Found in " + this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ScheduleViewHolder) {
            // A non-time item would be passed as null, which bind ignores.
            ScheduleItem element = getItem(position);
            ((ScheduleViewHolder) holder).bind(
                    element instanceof TimeScheduleItem ? (TimeScheduleItem) element : null);
        }
    }

    public final class ScheduleViewHolder extends RecyclerView.ViewHolder {

        public ScheduleViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Converts each epoch-millisecond time to local hour and minute in 24-hour form, so a time
         * at 7:05 in the device's zone shows as 07:05. A missing time shows the blank string
         * resource instead.
         */
        private void bindTimes(TimeScheduleItem item) {
            View itemView = this.itemView;
            Calendar startedTime = Calendar.getInstance();
            Calendar endedTime = Calendar.getInstance();
            Long startTime = item.getStartTime();
            if (startTime != null) {
                startedTime.setTimeInMillis(startTime);

                ((AppCompatButton) itemView.findViewById(ViewIds.scheduleStartTimeBt)).setText(String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        startedTime.get(Calendar.HOUR_OF_DAY),
                        startedTime.get(Calendar.MINUTE)));
            } else {
                ((AppCompatButton) itemView.findViewById(ViewIds.scheduleStartTimeBt))
                        .setText(itemView.getContext().getString(R.string.blank_string));
            }
            Long endTime = item.getEndTime();
            if (endTime != null) {
                endedTime.setTimeInMillis(endTime);
                ((AppCompatButton) itemView.findViewById(ViewIds.scheduleEndTimeBt)).setText(String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        endedTime.get(Calendar.HOUR_OF_DAY),
                        endedTime.get(Calendar.MINUTE)));
            } else {
                ((AppCompatButton) itemView.findViewById(ViewIds.scheduleEndTimeBt))
                        .setText(itemView.getContext().getString(R.string.blank_string));
            }
            ((AppCompatCheckBox) itemView.findViewById(ViewIds.scheduleActiveBt)).setChecked(item.isActive());
        }

        /**
         * Wires the two time buttons and the checkbox, then enables all three only when the item's
         * settingEnable is true; a null item leaves the row's previous listeners and text in
         * place.
         */
        public final void bind(TimeScheduleItem item) {
            if (item != null) {
                View itemView = this.itemView;
                ((AppCompatButton) itemView.findViewById(ViewIds.scheduleStartTimeBt))
                        .setOnClickListener(view -> showTimePicker(true));
                ((AppCompatButton) itemView.findViewById(ViewIds.scheduleEndTimeBt))
                        .setOnClickListener(view -> showTimePicker(false));
                ((AppCompatCheckBox) itemView.findViewById(ViewIds.scheduleActiveBt))
                        .setOnCheckedChangeListener((buttonView, isChecked) -> {
                            // The listener is read when the box is toggled, not when the row is
                            // bound, so a listener set after binding is still used.
                            Function2<Long, Boolean, Unit> listener = getActiveChangedListener();
                            if (listener != null) {
                                Long id = item.component1();
                                listener.invoke(id != null ? id : 0L, isChecked);
                            }
                        });
                ((AppCompatCheckBox) itemView.findViewById(ViewIds.scheduleActiveBt)).setEnabled(item.getSettingEnable());
                ((AppCompatButton) itemView.findViewById(ViewIds.scheduleStartTimeBt)).setEnabled(item.getSettingEnable());
                ((AppCompatButton) itemView.findViewById(ViewIds.scheduleEndTimeBt)).setEnabled(item.getSettingEnable());

                // Runs after the listeners are attached, so if setChecked here changes the state
                // left by a recycled row, activeChangedListener is called with this item's id and
                // its own active value.
                bindTimes(item);
            }
        }

        /**
         * The dialog opens at the current clock time in 24-hour mode. The picked hour and minute
         * are written into today's date in the same Calendar, with seconds and milliseconds
         * cleared, so picking 18:30 reports today's 18:30:00.000 in milliseconds.
         */
        private void showTimePicker(boolean isStart) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);
            TimePickerDialog dialog = new TimePickerDialog(itemView.getContext(),
                    (picker, hourOfDay, minuteOfHour) -> {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minuteOfHour);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MILLISECOND, 0);

                        // The item is looked up by the holder's position when the time is set, so
                        // it reflects the list at that moment, not the item bound when the dialog
                        // opened.
                        ScheduleItem element = getItem(getAdapterPosition());
                        if (element instanceof TimeScheduleItem) {
                            Function3<Long, Boolean, Long, Unit> listener = getTimeChangedListener();
                            if (listener != null) {
                                // Items without an id are reported as -1
                                Long id = ((TimeScheduleItem) element).component1();
                                listener.invoke(id != null ? id : -1L, isStart, calendar.getTimeInMillis());
                            }
                        }
                    }, hour, min, true);
            dialog.setTitle(itemView.getContext().getString(R.string.select_time_opening));
            dialog.show();
        }
    }

    public static final class ScheduleDiffCallback extends DiffUtil.ItemCallback<ScheduleItem> {
        @Override
        public boolean areContentsTheSame(ScheduleItem oldItem, ScheduleItem newItem) {
            // Pairs that are not both TimeScheduleItem count as unchanged.
            boolean same = true;
            if (oldItem instanceof TimeScheduleItem && newItem instanceof TimeScheduleItem) {
                TimeScheduleItem oldSchedule = (TimeScheduleItem) oldItem;
                TimeScheduleItem newSchedule = (TimeScheduleItem) newItem;
                // Position is not compared, so two items that differ only in position count as
                // having the same contents.
                if (oldSchedule.isActive() != newSchedule.isActive()
                        || !Intrinsics.areEqual(oldSchedule.component1(), newSchedule.component1())
                        || !Intrinsics.areEqual(oldSchedule.getStartTime(), newSchedule.getStartTime())
                        || !Intrinsics.areEqual(oldSchedule.getEndTime(), newSchedule.getEndTime())
                        || oldSchedule.getSettingEnable() != newSchedule.getSettingEnable()) {
                    same = false;
                }
            }
            return same;
        }

        @Override
        public boolean areItemsTheSame(ScheduleItem oldItem, ScheduleItem newItem) {
            // Identity uses the full equals, which includes position and every mutable field, so
            // any field change makes DiffUtil treat the row as a different item.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
