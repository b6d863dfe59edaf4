/*
 * Drives NotificationContainerView directly, built with the application context and null
 * attributes. It applies Add, Replace and Remove notifications carrying
 * NotificationViewHolderModel items, then reads the resulting order back from getNotifications or
 * from the adapter's current list.
 */
package screens;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.syreno.domain.notification.Notification;
import ru.syreno.tv.presentation.notification.NotificationContainerView;
import viewmodel.NotificationViewHolderModel;

/** The home screen's notification list: newest first, a replacement drops the older entry of its tag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationContainerViewTest {

    /**
     * JUnit creates a new instance of the class for each test method, so every test gets an empty
     * view of its own.
     */
    private final NotificationContainerView view = new NotificationContainerView(RuntimeEnvironment.getApplication(), null);

    @Test
    public void addPutsTheNewestFirstAndReplaceDropsTheOlderOfItsTag() {
        NotificationViewHolderModel download = new NotificationViewHolderModel(0, "downloading", "download");
        NotificationViewHolderModel other = new NotificationViewHolderModel(0, "other", null);
        NotificationViewHolderModel done = new NotificationViewHolderModel(0, "downloaded", "download");

        view.applyNotification(new Notification(Notification.Action.Add, download));
        // The first list reaches the adapter at once, and its one delegate takes view type 0.
        assertEquals(Collections.singletonList(download), view.getAdapter().getCurrentList());
        assertEquals(0, view.getAdapter().getItemViewType(0));

        view.applyNotification(new Notification(Notification.Action.Add, other));
        // Add puts the new model at the front: other ahead of download.
        assertEquals(Arrays.asList(other, download), view.getNotifications());

        view.applyNotification(new Notification(Notification.Action.Replace, done));
        // done carries download's tag, so Replace drops download and puts done at the front, ahead
        // of other.
        assertEquals(Arrays.asList(done, other), view.getNotifications());

        view.applyNotification(new Notification(Notification.Action.Remove, other));
        assertEquals(Collections.singletonList(done), view.getNotifications());
    }

    @Test
    public void removingAModelThatIsNotShownChangesNothing() {
        view.applyNotification(new Notification(Notification.Action.Remove, new NotificationViewHolderModel(0, "none", null)));
        // Removing a model that was never added raises no error and leaves the list empty.
        assertEquals(Collections.emptyList(), view.getNotifications());
    }
}
