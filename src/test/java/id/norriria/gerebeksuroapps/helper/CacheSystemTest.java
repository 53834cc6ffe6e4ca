/*
 * Checks the app's cache as the rest of the app reaches it, through MainApplication's CacheManager
 * and CacheSystem. It covers typed values put and read back, unset of one key and clear of all,
 * and expiry of a value put asynchronously. It also covers values kept on disk when a new
 * CacheSystem opens the same folder. user() builds the UserModel that two tests store.
 */
package id.norriria.gerebeksuroapps.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bratedor.objectcache.CacheManager;
import com.bratedor.objectcache.DiskCache;
import com.bratedor.objectcache.PutCallback;
import com.google.gson.Gson;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.model.TicketModel;
import id.norriria.gerebeksuroapps.model.UserModel;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's cache (CacheSystem over the objectcache replacement): types, removal, expiry, restart. */
@RunWith(RobolectricTestRunner.class)
public class CacheSystemTest {

    @Test
    public void valuesComeBackAsTheirTypeUntilUnsetOrCleared() throws Exception {
        CacheManager cache = MainApplication.getCacheManager();
        cache.put("login", true);
        cache.put("countPopup", 2);
        cache.put("user", user());
        // Each value comes back as the type it was put with: a Boolean, an Integer, and a
        // UserModel whose fields survive.
        assertEquals(Boolean.TRUE, cache.get("login", Boolean.class, Boolean.class));
        assertEquals(2, cache.get("countPopup", Integer.class, Integer.class));
        assertEquals("ani@example.com", ((UserModel) cache.get("user", UserModel.class, UserModel.class)).getEmail());

        cache.unset("countPopup");
        assertFalse(cache.exists("countPopup"));
        assertTrue(cache.exists("login"));
        // Clearing through CacheSystem empties what the CacheManager sees, so both reach the same
        // store.
        MainApplication.getCacheSystem().clear();
        assertNull(cache.get("login", Boolean.class, Boolean.class));
        assertNull(cache.get("user", UserModel.class, UserModel.class));
    }

    @Test
    public void aValuePutWithAnExpiryIsGoneAfterIt() throws Exception {
        CacheManager cache = MainApplication.getCacheManager();
        cache.put("login", true);
        final AtomicBoolean written = new AtomicBoolean();
        // Put with an expiry of 2 that the 2.1 second sleep below outlasts. The callback flag is
        // the only sign that the write ended; a failure leaves it false, so the settle below
        // fails.
        cache.putAsync("popup", true, 2, false, new PutCallback() {
            @Override
            public void onSuccess() {
                written.set(true);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        assertTrue(Harness.settle(written::get));
        assertTrue(cache.exists("popup"));
        // A real sleep, a tenth of a second past the 2 second expiry.
        Thread.sleep(2100);
        assertNull(cache.get("popup", Boolean.class, Boolean.class));
        // A value put without an expiry stays.
        assertTrue(cache.exists("login"));
    }

    @Test
    public void signInSurvivesARestart() throws Exception {
        CacheManager before = MainApplication.getCacheManager();
        before.put("login", true);
        before.put("user", user());
        before.put("ticket", new Gson().fromJson("{\"status\":\"1\",\"data\":[{\"id\":3,\"nama\":\"Kirab\"}]}", TicketModel.class));
        // Another app start uses its own folder; the next one on this folder opens it afresh.
        CacheManager.getInstance(new DiskCache(new File(RuntimeEnvironment.getApplication().getFilesDir(), "other"), 1, 1024 * 1024));
        // With the singleton moved to the other folder, this CacheSystem must open the app's
        // folder again, and assertNotSame checks that a new manager was made.
        CacheManager after = new CacheSystem(RuntimeEnvironment.getApplication()).getCacheManager();

        assertNotSame(before, after);
        assertEquals(Boolean.TRUE, after.get("login", Boolean.class, Boolean.class));
        assertEquals("ani@example.com", ((UserModel) after.get("user", UserModel.class, UserModel.class)).getEmail());
        // A nested model comes back too: the ticket's first entry keeps its nama.
        TicketModel ticket = (TicketModel) after.get("ticket", TicketModel.class, TicketModel.class);
        assertNotNull(ticket);
        assertEquals("Kirab", ticket.getData().get(0).getNama());
    }

    private static UserModel user() {
        UserModel user = new UserModel();
        user.setNama("Ani");
        user.setEmail("ani@example.com");
        return user;
    }
}
