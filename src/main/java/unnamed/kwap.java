/*
 * On start, reads the device platform name, falling back to j2me when it is missing or unreadable.
 * It form-encodes that name, appends it to a web address and asks the platform to open it, exiting
 * only if the request is accepted. The encoder keeps letters, digits and - _ . * as they are,
 * turns spaces into +, and writes every other character as %XX bytes in the chosen charset.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

public class kwap extends MIDlet {
	public static String platform;

	public final void startApp() {
		platform = "j2me";
		try {
			platform = System.getProperty("microedition.platform");
			if (platform == null) platform = "j2me";
		} catch (Exception ex) {
			platform = "j2me";
		}

		launchUrl();
	}

	private void launchUrl() {
		try {
			// If the request can't be handled, the stack trace is printed and the MIDlet keeps
			// running.
			platformRequest("http://wap.example"+ encode(platform, "UTF-8"));
			this.notifyDestroyed();
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}

	public final void pauseApp() {
	}

	public final void destroyApp(boolean unconditional) {
	}
	
	 /**
	  * Indexed by character code below 256; true marks characters that are copied through
	  * unescaped.
	  */
	 private static boolean safeChars[] = new boolean[256];

     private static String encoding = "";

     static {
             for (int i = 'a'; i <= 'z'; i++)
                     safeChars[i] = true;

             for (int i = 'A'; i <= 'Z'; i++)
                     safeChars[i] = true;

             for (int i = '0'; i <= '9'; i++)
                     safeChars[i] = true;

             safeChars[' '] = true;
             safeChars['-'] = true;
             safeChars['_'] = true; 
             safeChars['.'] = true; 
             safeChars['*'] = true;

             // Charset used when the one passed to encode is unsupported; an absent or blank
             // property gives UTF-8.
             encoding = System.getProperty("microedition.encoding");
             if (encoding == null || encoding.trim().length() == 0)
                     encoding = "UTF-8";            
     }

     /**
      * Returns the input itself when nothing needed changing, so "abc" comes back unchanged while
      * "a b" becomes "a+b".
      */
     public static final String encode(String m, String messageEncoding) {
             StringBuffer buffer = new StringBuffer(m.length());
             boolean changed = false;
             ByteArrayOutputStream baos = new ByteArrayOutputStream(10);
             OutputStreamWriter writer = null;
             try {
                     writer = new OutputStreamWriter(baos, messageEncoding);
             } catch (UnsupportedEncodingException e) {
                     // The fallback holds for the writers made again below.
                     messageEncoding = encoding;
                     try {
                             writer = new OutputStreamWriter(baos, encoding);
                     } catch (UnsupportedEncodingException e1) {                            
                     }
             }
             boolean wroteUnescaped = false;
             for (int i = 0; i < m.length(); i++) {
                     int c = m.charAt(i);
                     // The c >= 256 test comes first so the 256-entry table is never indexed out
                     // of range.
                     if (c >= 256 || !safeChars[c]) {
                             try {
                                     // After a safe character has been appended, a fresh writer is
                                     // made before the next escaped one, so each escaped run is
                                     // encoded by its own writer.
                                     if (wroteUnescaped) {
                                             writer = new OutputStreamWriter(baos, messageEncoding);
                                             wroteUnescaped = false;
                                     }
                                     if(writer !=null)writer.write(c);
                                     // A high surrogate followed by a low one is written as a pair
                                     // so the encoder sees the whole code point, and the extra
                                     // index step skips the low half.
                                     if (c >= 0xd800 && c <= 0xdbff) {
                                             if (i + 1 < m.length()) {
                                                     int d = m.charAt(i + 1);
                                                     if (d >= 0xdc00 && d <= 0xdfff) {
                                                             writer.write(d);
                                                             i++;
                                                     }
                                             }
                                     }
                                     writer.flush();
                             } catch (IOException e) {
                                     // On a write error the partial bytes are discarded and the
                                     // character is left out of the result.
                                     baos.reset();
                                     continue;
                             }                            
                             byte bytes[] = baos.toByteArray();
                             for (int j = 0; j < bytes.length; j++) {
                                     buffer.append('%');
                                     // Masking after the shift undoes sign extension: the UTF-8
                                     // byte 0xC3 is -61, shifting fills the bits above the low
                                     // nibble with ones, and & 0xF leaves 12, which forDigit turns
                                     // into 'c' and the next step into 'C'.
                                     char ch = forDigit((bytes[j] >> 4) & 0xF, 16);
                                   
                                     if (isAsciiLetter(ch)) {
                                             ch -= 32;
                                     }
                                     buffer.append(ch);
                                     ch = forDigit(bytes[j] & 0xF, 16);                                  
                                     if (isAsciiLetter(ch)) {
                                             ch -= 32;
                                     }
                                     buffer.append(ch);
                             }
                             // Clearing the stream keeps this character's bytes from being emitted
                             // again with the next one.
                             baos.reset();
                             changed = true;                            
                     } else {             
                             if (c == ' ') {
                                     c = '+';
                                     changed = true;
                             }
                             wroteUnescaped = true;
                             buffer.append((char) c);
                     }
             }              
             return (changed ? buffer.toString() : m);
     }
    
     private static boolean isAsciiLetter(char c) {
             return ('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z');
     } 
     
     /**
      * Maps 0–9 to '0'–'9' and 10–35 to 'a'–'z', so 12 in radix 16 gives 'c'; an out-of-range
      * digit or radix yields '\0'.
      */
     private static char forDigit(int digit, int radix) {
             if ((digit >= radix) || (digit < 0)) {
                 return '\0';
             }
             if ((radix < Character.MIN_RADIX) || (radix > Character.MAX_RADIX)) {
                 return '\0';
             }
             if (digit < 10) {
                 return (char)('0' + digit);
             }
             return (char)('a' - 10 + digit);
         }
}
