/*
 * Lets the user pick a date of birth through a DatePickerDialog and shows it in an EditText as
 * day/month/year. The field is bound by the ButterKnife binding, which also routes clicks to
 * onViewClicked, and gaining focus opens the picker too. A picked date goes through setDate, which
 * stores the Date and writes its formatted text.
 */
package com.briderio.app.ui.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.briderio.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DobFragment extends Fragment {

    EditText tvDob;
    private Date date;
    /**
     * Locale.ENGLISH keeps the digits Western whatever the device locale, so 5 March 2020 renders
     * as 05/03/2020.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

    Unbinder unbinder;

    private void showDatePicker() {

        // With no date yet, the picker opens on today, and the date stays null until one is picked.
        Date shown = date;
        if(shown == null) {
            shown = new Date(System.currentTimeMillis());
        }

        // The listener reuses this Calendar, so fields it does not set, such as the time of day,
        // keep the values of the shown date.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(shown);

        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                (view, year, month, day) -> {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    setDate(calendar.getTime());
                },
                y,
                m,
                d);
        // Dates after the present moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dob, container, false);
        // Binding must happen before tvDob is used below, since the binding assigns it.
        unbinder = ButterKnife.bind(this, v);
        tvDob.setOnFocusChangeListener((view, hasFocus) -> {
            if(view.isFocused()) {
                showDatePicker();
            }
        });
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the binding so the field and its click listener do not outlive the view.
        unbinder.unbind();
    }

    public void onViewClicked() {
        showDatePicker();
    }

    public Date getDate() {
        return date;
    }

    public EditText getTvDob() {
        return tvDob;
    }

    public void setDate(Date date) {
        this.date = date;
        // Needs onCreateView to have run first, since tvDob is null before binding.
        this.tvDob.setText(dateFormat.format(date));
    }
}
