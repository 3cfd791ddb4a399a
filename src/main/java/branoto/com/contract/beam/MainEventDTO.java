package branoto.com.contract.beam;

/**
 * Events for top page
 *
 */
public class MainEventDTO extends TopEventDTO{
}
