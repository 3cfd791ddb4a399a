package branoto.com.contract.dto;

public class PagingWithCachenTimeRequestDTO {
}
