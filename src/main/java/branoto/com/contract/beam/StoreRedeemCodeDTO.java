/*
 * Adds a redeem code string to ImageByUrlDTO. The two-argument constructor passes url to the
 * parent constructor first, then stores the code.
 */
package branoto.com.contract.beam;

import branoto.com.contract.dto.inventory.ImageByUrlDTO;

public class StoreRedeemCodeDTO extends ImageByUrlDTO {
  
    private String redeemCode;
    
    public StoreRedeemCodeDTO(){}
    
    public StoreRedeemCodeDTO(String redeemCode, String url){
        super(url);
        this.setRedeemCode( redeemCode );

    }

    public String getRedeemCode() { return redeemCode; }

    public void setRedeemCode( String redeemCode ) { this.redeemCode = redeemCode; }

}
