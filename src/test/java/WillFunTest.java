/*
 * Checks WillFun's word count, its rounding of negatives, and that readIniFile looks keys up
 * ignoring case, returns null on a miss, and leaves no file descriptor open either way.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

public class WillFunTest
{
  @Test
  void wordCountCountsSingleLetterFirstWord()
  {
    assertEquals(2,WillFun.getWordCount("a b"));
    assertEquals(1,WillFun.getWordCount("a"));
  }

  @Test
  void decimalPlacesRoundsNegativeValues()
  {
    // −1.256 rounds away from zero to −1.26.
    assertEquals("-1.26",WillFun.decimalPlaces(-1.256,2));
  }

  // true while this process holds a descriptor on the file (Linux)
  static boolean open(File f) throws Exception
  {
    // Compared by canonical path because /proc/self/fd links resolve symlinks such as a linked
    // temp directory; a link that vanishes mid-listing counts as no match.
    String path=f.getCanonicalPath();
    try (Stream<Path> fds=Files.list(Path.of("/proc/self/fd")))
    {
      return fds.anyMatch(p->{
        try { return Files.readSymbolicLink(p).toString().equals(path); }
        catch (Exception e) { return false; }
      });
    }
  }

  @Test
  void readIniFileClosesTheFile() throws Exception
  {
    File f=File.createTempFile("kepler",".ini");
    f.deleteOnExit();
    Files.writeString(f.toPath(),"Speed=3\n");
    WillFun w=new WillFun();
    // "speed" finds the "Speed" key, so lookup ignores case.
    assertEquals("3",w.readIniFile(f.getPath(),"speed"));
    assertFalse(open(f),"open after the key was found");
    assertNull(w.readIniFile(f.getPath(),"zoom"));
    assertFalse(open(f),"open after the key was missed");
  }
}
