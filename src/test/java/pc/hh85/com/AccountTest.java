/*
 * Robolectric tests of sign-up and log-in, the form checks on both screens, the main screen's
 * routing by login state, and the nickname edit. Each test drives real activities through the
 * Server helpers. outcome() returns the class name of a started screen or else the latest toast
 * text. Each test uses a new phone number, so users kept in the server's memory by other tests
 * cannot clash with it. Values filled from a reply are read only after Server.waitFor has seen
 * them arrive.
 */
package pc.hh85.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pc.hh85.com.Server.outcome;
import static pc.hh85.com.Server.submit;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import pc.hh85.com.ui.EditUserActivity;
import pc.hh85.com.ui.OrderActivity;
import pc.hh85.com.ui.PutOrderActivity;
import pc.hh85.com.utils.AppTools;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerThenLogIn() {
        String phone = Server.newPhone();
        Activity reg = submit(RegActivity.class, phone, "secret1", "secret1", true);
        // A successful sign-up opens the main screen and also stores the login, which AppTools
        // then reports through checkLogin and a non-empty auth value.
        assertEquals(MainActivity.class.getName(), outcome(reg));
        AppTools tools = new AppTools(reg);
        assertTrue(tools.checkLogin());
        assertFalse(tools.getSharedVal("auth").isEmpty());
        // Signing up again with the same number is refused with the server's already-registered
        // message.
        assertEquals("该手机号已注册", outcome(submit(RegActivity.class, phone, "secret1", "secret1", true)));

        // The log-in form has no repeat-password field, hence null; a wrong password gets the
        // error toast and the right one opens the main screen.
        assertEquals("手机号或密码错误", outcome(submit(LoginActivity.class, phone, "secret2", null, true)));
        assertEquals(MainActivity.class.getName(), outcome(submit(LoginActivity.class, phone, "secret1", null, true)));
    }

    @Test
    public void formChecksSendNothing() {
        String phone = Server.newPhone();
        // 138001 has six digits and fails the phone check; 12345 has five characters and fails the
        // six-character password rule.
        assertEquals("手机号码错误", outcome(submit(LoginActivity.class, "138001", "secret1", null, true)));
        assertEquals("密码不少于6个字符", outcome(submit(LoginActivity.class, phone, "12345", null, true)));
        assertEquals("请查看隐私协议并同意", outcome(submit(LoginActivity.class, phone, "secret1", null, false)));
        // The two screens word the short-password message differently, and each assertion pins its
        // own screen's text.
        assertEquals("密码不小于6个字符", outcome(submit(RegActivity.class, phone, "12345", "12345", true)));
        assertEquals("两次输入密码不同", outcome(submit(RegActivity.class, phone, "secret1", "secret2", true)));
        // The phone and both passwords are valid here, so only the unticked agreement can cause
        // the refusal.
        assertEquals("请查看隐私协议并同意", outcome(submit(RegActivity.class, phone, "secret1", "secret1", false)));
    }

    @Test
    public void mainOpensScreensByLogin() {
        // No login is stored yet, so both buttons lead to sign-up. outcome() consumes each started
        // intent, so the second check sees only the second click.
        Activity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.baoxiu).performClick();
        assertEquals(RegActivity.class.getName(), outcome(main));
        main.findViewById(R.id.id_order).performClick();
        assertEquals(RegActivity.class.getName(), outcome(main));

        String phone = Server.newPhone();
        Server.register(phone);
        Activity logged = Robolectric.setupActivity(MainActivity.class);
        TextView nickname = logged.findViewById(R.id.id_nickname);
        // The server sets a new user's nickname to the phone number, and it appears only once the
        // user-info reply has been handled.
        Server.waitFor(() -> nickname.getText().toString().equals(phone));
        assertEquals(phone, nickname.getText().toString());
        logged.findViewById(R.id.baoxiu).performClick();
        assertEquals(PutOrderActivity.class.getName(), outcome(logged));
        logged.findViewById(R.id.id_order).performClick();
        assertEquals(OrderActivity.class.getName(), outcome(logged));
        logged.findViewById(R.id.id_avatar).performClick();
        assertEquals(EditUserActivity.class.getName(), outcome(logged));
    }

    @Test
    public void editUserSavesNickname() {
        String phone = Server.newPhone();
        Server.register(phone);
        Activity edit = Robolectric.setupActivity(EditUserActivity.class);
        TextView username = edit.findViewById(R.id.username);
        // EditUserActivity fills both fields from the same user-info reply, so waiting on one of
        // them is enough.
        Server.waitFor(() -> username.getText().length() > 0);
        assertEquals(phone, username.getText().toString());
        assertEquals(phone, ((TextView) edit.findViewById(R.id.set_nickname)).getText().toString());

        // An empty nickname is refused with a toast before any save request is sent.
        Server.type(edit, R.id.set_nickname, "");
        edit.findViewById(R.id.header_right).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        Server.type(edit, R.id.set_nickname, "小王");
        edit.findViewById(R.id.header_right).performClick();
        // The screen finishing is the sign of success, since save() finishes only on status 1.
        Server.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A fresh main screen reloads the profile, which shows that the new nickname was stored on
        // the server and not only displayed here.
        TextView nickname = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.id_nickname);
        Server.waitFor(() -> nickname.getText().toString().equals("小王"));
        assertEquals("小王", nickname.getText().toString());
    }
}
