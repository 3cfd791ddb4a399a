/*
 * Describes one prize entry: an int beam type, a medal id, a number of prizes, an object id and an
 * order. Only the implicit constructor exists, so the ints start at zero and the strings start
 * null. No setter checks its input, so zero or negative values are stored unchanged.
 */
package branoto.com.contract.beam.prize;

public class PrizeSettingDTO {
    
    private int beamType;
    
    private String medalId;

    private int numberOfPrizes;

    private String objectId;

    private int order;

    public int getOrder() { return order; }

    public void setOrder( int order ) { this.order = order; }

    public int getNumberOfPrizes() { return numberOfPrizes; }

    public void setNumberOfPrizes( int numberOfPrizes ) { this.numberOfPrizes = numberOfPrizes; }

    public String getObjectId() { return objectId; }

    public void setObjectId( String objectId ) { this.objectId = objectId; }

    public int getBeamType() { return beamType; }

    public void setBeamType( int beamType ) { this.beamType = beamType; }

    public String getMedalId() { return medalId; }

    public void setMedalId( String medalId ) { this.medalId = medalId; }
    
    
}
