package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

public class kwapTest {
	public volatile String shown;

	// Starts kwap as the phone does and waits for the address it hands on.
	public void startKwap() throws InterruptedException {
		this.shown = null;
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "unnamed.kwap" });
		for (int i = 0; i < 100 && this.shown == null; i++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void kwapHandsTheEncodedAddressToThePhoneAndEnds() throws Exception {
		// Headless shows the requested address as a message.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				shown = text;
			}
		});
		startKwap();
		String platform = System.getProperty("microedition.platform");
		assertNotNull(platform);
		assertTrue(this.shown, this.shown.endsWith(" http://wap.example" + kwap.encode(platform, "UTF-8")));
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof kwap);
		// A phone that has no platform name gets the default one.
		System.clearProperty("microedition.platform");
		startKwap();
		assertTrue(this.shown, this.shown.endsWith(" http://wap.examplej2me"));
	}

	@Test
	public void encodeRules() {
		String plain = "aZ09-_.*";
		assertSame(plain, kwap.encode(plain, "UTF-8"));
		assertEquals("a+b%2Fc", kwap.encode("a b/c", "UTF-8"));
		// Bytes in the charset, upper-case hex, a surrogate pair as one code point.
		assertEquals("%C3%A9", kwap.encode("\u00e9", "UTF-8"));
		assertEquals("%E9", kwap.encode("\u00e9", "ISO-8859-1"));
		assertEquals("%F0%9F%98%80", kwap.encode("\ud83d\ude00", "UTF-8"));
		// An unsupported charset falls back for the whole call.
		assertEquals("a%2Fb", kwap.encode("a/b", "nonsense"));
		assertEquals("a+b%2Fc", kwap.encode("a b/c", "nonsense"));
	}
}
