/*
 * Each test builds a dialog or widget from the widget package on a Robolectric activity and shows
 * it. It checks the texts the dialog displays, then clicks its buttons and records the callbacks
 * in a shared list. The click helper idles the main looper after each click, so a dismiss or
 * callback posted by a button has run before the assertions. Most tests also check whether the
 * dialog is still showing after the click.
 */
package com.app.shanghai.metro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanghai.metro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The given dialogs open with their layouts, and their buttons do what the callers rely on. */
@RunWith(RobolectricTestRunner.class)
public class GivenDialogsTest {
    /**
     * Field initialisers run for each test instance, so every test gets a fresh host activity and
     * an empty call log.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private static void click(android.app.Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // The idle lets any dismiss or callback the click posted finish before the caller checks
        // isShowing or the log.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * This reads a TextView by id from the dialog's own view tree, as plain text.
     */
    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void chargeBackSureNotifiesThenCloses() {
        // The boolean argument, true here, is what the visibility check below ties to the cancel
        // button being shown.
        MessageChargeBackDialog dialog = new MessageChargeBackDialog(activity, "Overdue", "Top up", true,
                (MessageChargeBackDialog.OnSelectListener) () -> calls.add("sure")).showDialog();
        assertEquals("Overdue", text(dialog, R.id.tvTitle));
        assertEquals("Top up", text(dialog, R.id.tvMsg));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvCancel).getVisibility());
        click(dialog, R.id.tvSure);
        assertEquals(Arrays.asList("sure"), calls);
        // The sure button reports first and then closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void verDialogReportsPhoneOrServiceAndStaysOpenUntilCancel() {
        MessageVerDialog dialog = new MessageVerDialog(activity, "Verify", "Call us",
                type -> calls.add("type" + type), () -> calls.add("cancel"));
        dialog.show();
        // The phone button reports type 1 and the service button type 2, in click order.
        click(dialog, R.id.tvTel);
        click(dialog, R.id.tvKeFu);
        // Neither of those buttons dismisses the dialog; only cancel closes it.
        assertTrue(dialog.isShowing());
        click(dialog, R.id.tvCancel);
        assertEquals(Arrays.asList("type1", "type2", "cancel"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noticeAndImageDialogsShowTheirTexts() {
        NoticeDialog notice = new NoticeDialog(activity, "Notice", "Line 2 delayed");
        notice.show();
        assertEquals("Line 2 delayed", text(notice, R.id.tvMsg));
        click(notice, R.id.tvSure);
        assertFalse(notice.isShowing());

        // With false as the flag, the cancel button is gone, the opposite of the charge-back
        // dialog.
        ImageDialog image = new ImageDialog(activity, "Case returned", false, () -> calls.add("sure"));
        image.show();
        assertEquals("Case returned", text(image, R.id.tvCaseReturnInfo));
        assertEquals(View.GONE, image.findViewById(R.id.tvCancel).getVisibility());
        click(image, R.id.tvSure);
        assertEquals(Arrays.asList("sure"), calls);
    }

    @Test
    public void noticeMessageUsesTheLayoutItIsGiven() {
        // The layout is chosen before show, and the title and tips are set afterwards, on the
        // views the shown dialog has already created.
        NoticeMessageDialog dialog = new NoticeMessageDialog(activity, () -> calls.add("handle"))
                .setLayout(R.layout.dialog_notice_message);
        dialog.show();
        dialog.setTitle("Title").setTips("Tips");
        assertEquals("Tips", text(dialog, R.id.tvNoticeTips));
        click(dialog, R.id.tvNoticeHandle);
        assertEquals(Arrays.asList("handle"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void popBannerLoadsItsPictureAndReportsTheClick() {
        PopBannerDialog dialog = new PopBannerDialog(activity, "file:///no/such/banner.png", "https://example.invalid",
                () -> calls.add("banner"));
        // The idle after show lets any picture loading the dialog posts run; the test expects a
        // drawable even though the file path names no real file.
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((android.widget.ImageView) dialog.findViewById(R.id.imgBanner)).getDrawable() != null);
        click(dialog, R.id.imgBanner);
        assertEquals(Arrays.asList("banner"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timePickerReportsTheWheelsOrEmptyOnCancel() {
        // Confirming without turning the wheels reports the initial "07:05" unchanged, and
        // cancelling the second dialog reports an empty string.
        TimePickerDialog dialog = new TimePickerDialog(activity, "07:05", calls::add);
        dialog.show();
        click(dialog, R.id.btnSure);
        TimePickerDialog again = new TimePickerDialog(activity, "23:59", calls::add);
        again.show();
        click(again, R.id.btnCancel);
        assertEquals(Arrays.asList("07:05", ""), calls);
    }

    @Test
    public void selectDialogReportsThePickedRow() {
        // The item listener receives the adapter view, so it can read back the row text itself.
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle,
                (parent, view, position, id) -> calls.add(position + ":" + parent.getItemAtPosition(position)),
                Arrays.asList("Camera", "Album"));
        dialog.show();
        ListView list = dialog.findViewById(R.id.lvSelect);
        // Clicking position 1 must report "Album", and the dialog closes after a pick.
        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("1:Album"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reminderPickerNeverGoesPastTheTimeLeft() {
        ReminderTimePickerDialog dialog = new ReminderTimePickerDialog(activity, 1, 30, 2, 0, "Departure 08:00", calls::add);
        dialog.show();
        assertEquals("Departure 08:00", text(dialog, R.id.tvTitle));
        click(dialog, R.id.btnSure);
        // The expected "5400" equals 1 × 3600 + 30 × 60.
        assertEquals(Arrays.asList("5400"), calls);
    }

    @Test
    public void bottomNavigationReportsTheSelectedTab() {
        MainBottomNavigationView nav = new MainBottomNavigationView(activity);
        nav.setOnTabSelectListener(position -> calls.add("tab" + position));
        // Selecting a tab programmatically also notifies the listener, which logs "tab0" before
        // any click.
        nav.setSelectTab(0);
        // Clicking the tabMine view reports position 4 and moves the selected state away from
        // tabHome.
        nav.findViewById(R.id.tabMine).performClick();
        assertEquals(Arrays.asList("tab0", "tab4"), calls);
        assertTrue(nav.findViewById(R.id.tabMine).isSelected());
        assertFalse(nav.findViewById(R.id.tabHome).isSelected());
    }
}
