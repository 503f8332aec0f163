/*
 * Checks that generated data-binding classes wire up real layouts: each binding must expose the
 * same view objects that findViewById returns from the inflated tree. The first test also sets a
 * variable and a click listener, attaches the root, and idles the main looper so the scheduled
 * bindings run before the text and click checks. The second test covers three entry points:
 * DataBindingUtil.setContentView for an activity, DataBindingUtil.inflate for a dialog, and the
 * generated bind for an already inflated row.
 */
package com.fendelix.lite.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.fendelix.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** layout_title_ui bound the way the app's mapper binds it: views mapped, title and clicks bound on the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutTitleUiBindingTest {
  @Test
  public void bindsViewsTitleAndClicks() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    LayoutTitleUiBinding binding = LayoutTitleUiBinding.inflate(LayoutInflater.from(activity));
    View root = binding.getRoot();
    // inflate tags the root with its binding, so getBinding hands back this very object rather
    // than creating a second one.
    assertSame(binding, DataBindingUtil.getBinding(root));
    assertSame(root.findViewById(R.id.ivBack), binding.ivBack);
    assertSame(root.findViewById(R.id.ivMore), binding.ivMore);
    assertSame(root.findViewById(R.id.pageTitle), binding.pageTitle);
    // These two views are compared against fixed integer ids, so this fails if resource ids are
    // renumbered.
    assertEquals(0x7f0a03d4, binding.llTitle.getId());
    assertEquals(0x7f0a06ab, binding.tvOnlineStatus.getId());

    List<View> clicked = new ArrayList<>();
    binding.setNickName("Alice");
    // Each click appends its view, so the list records both which views were clicked and in what
    // order.
    binding.setListener(clicked::add);
    // Attaching the root to the activity's window lets the scheduled bindings run on a main-looper
    // pass; the idle below performs it.
    activity.setContentView(root);
    shadowOf(Looper.getMainLooper()).idle();

    // setNickName only schedules a rebind, so the title is set only after the idle above.
    assertEquals("Alice", binding.pageTitle.getText().toString());
    binding.ivMore.performClick();
    binding.ivBack.performClick();
    assertEquals(2, clicked.size());
    assertSame(binding.ivMore, clicked.get(0));
    assertSame(binding.ivBack, clicked.get(1));
  }

  /** An activity's, a dialog's and a list row's layout, bound as their screens bind them: each binding finds its views. */
  @Test
  public void bindsActivityDialogAndRowLayouts() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Fresco.initialize(activity);
    // Inflates the layout into the activity and returns its binding in one call, so
    // activity.findViewById sees the same views.
    ActivitySplashBinding splashBinding = DataBindingUtil.setContentView(activity, R.layout.activity_splash);
    assertSame(activity.findViewById(R.id.sfl), splashBinding.sfl);

    LayoutInflater inflater = LayoutInflater.from(activity);
    // attachToParent is false, so the throwaway FrameLayout only supplies layout params and the
    // root stays detached.
    DialogPromptBinding prompt = DataBindingUtil.inflate(inflater, R.layout.dialog_prompt, new FrameLayout(activity), false);
    assertNotNull(prompt.ivBg);
    assertSame(prompt.getRoot().findViewById(R.id.tv_positive), prompt.tvPositive);
    assertSame(prompt.getRoot().findViewById(R.id.tv_negative), prompt.tvNegative);

    // bind maps a view that was inflated separately, the way an adapter binds a row it inflated
    // itself.
    ItemVideoHistoryBinding row = ItemVideoHistoryBinding.bind(
        inflater.inflate(R.layout.item_video_history, new FrameLayout(activity), false));
    assertEquals(R.id.iv_chat, row.ivChat.getId());
    assertEquals(R.id.lottie_video_call, row.lottieVideoCall.getId());
    assertNotNull(row.ivAvatar);
    assertNotNull(row.tvName);
  }
}
