package com.example.medicalwastes_rest.mvp.view.login;

import static com.example.medicalwastes_rest.TestBackend.click;
import static com.example.medicalwastes_rest.TestBackend.idleUntil;
import static com.example.medicalwastes_rest.TestBackend.next;
import static com.example.medicalwastes_rest.TestBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.example.common.uitls.PreferencesUtil;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.TestBackend;
import com.example.medicalwastes_rest.mvp.view.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.edUser)).setText(phone);
        ((EditText) login.findViewById(R.id.edPass)).setText(password);
        click(login, "登录");
    }

    @Test
    public void signInChecksTheFormThenTheServer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "", "abc123");
        assertEquals("请输入账号", toast());
        type(login, "1380000000", "abc123");
        assertEquals("请输入11位手机号", toast());
        type(login, "13800000001", "abc-123");
        assertEquals("密码须由字母和数字组成", toast());
        type(login, "13800000001", "abc124");
        idleUntil("the server's refusal", () -> "用户名或密码错误".equals(toast()));

        type(login, "13800000001", "abc123");
        Intent home = next();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(PreferencesUtil.getStringByTemp("token").startsWith("Bearer "));
        assertEquals("第一人民医院", PreferencesUtil.getStringByTemp("unit_name"));
        assertEquals("医疗机构-收集人", PreferencesUtil.getStringByTemp("rolename"));
    }
}
