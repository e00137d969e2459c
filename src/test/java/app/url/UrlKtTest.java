package app.url;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlKtTest {
    @Test
    public void percentDecodeReadsTripletsAndPlusAsSpace() {
        // mask 3: the whole string, '+' read as space; a broken triplet stays literal
        assertEquals("a b/cé%zz", UrlKt.percentDecode(0, 0, 3, "a+b%2Fc%C3%A9%zz"));
    }

    @Test
    public void percentEncodeEscapesTheSetAndNonAscii() throws Exception {
        String text = "a b/é%";
        assertEquals("a%20b%2F%C3%A9%25",
                UrlKt.percentEncodeImpl(text, 0, text.length(), " /", false, false, false, false, 0));
    }
}
